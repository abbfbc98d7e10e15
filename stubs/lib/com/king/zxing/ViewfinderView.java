// Stand-in for ZXingLite 1.x com.king.zxing.ViewfinderView (not served): the scan frame drawn over
// the camera area, a clear square in the middle of a dimmed view.
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    private final Paint mask = new Paint();
    private final Paint frame = new Paint();

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * XML attributes reach View but none are read here, so mask, frame colour and frame size stay
     * fixed; ZXingLite's view reads its own styled attributes.
     */
    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mask.setColor(0x60000000);
        frame.setColor(0xFF1FB3E2);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(4f * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int size = Math.min(width, height) * 5 / 8;
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        canvas.drawRect(0, 0, width, top, mask);
        canvas.drawRect(0, top, left, top + size, mask);
        canvas.drawRect(left + size, top, width, top + size, mask);
        canvas.drawRect(0, top + size, width, height, mask);
        canvas.drawRect(left, top, left + size, top + size, frame);
    }
}
