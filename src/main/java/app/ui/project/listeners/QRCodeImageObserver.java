/*
 * Shows each generated QR code bitmap in the QR code activity's iv_qrCode image view.
 */
package app.ui.project.listeners;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.resources.ViewIds;
import com.pelralia.siter.manager.R;
import com.pelralia.siter.manager.ui.activitys.project.CreateDeviceQRCodeActivity;

public final class QRCodeImageObserver implements Observer<Bitmap> {
    public final CreateDeviceQRCodeActivity activity;

    public QRCodeImageObserver(CreateDeviceQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Bitmap bitmap) {
        // A null bitmap shows the app icon instead of a code, so a null emission replaces any
        // earlier code. The view is looked up again on every change.
        if (bitmap != null) {
            ((ImageView) this.activity.findViewById(ViewIds.iv_qrCode)).setImageBitmap(bitmap);
        } else {
            ((ImageView) this.activity.findViewById(ViewIds.iv_qrCode)).setImageResource(R.mipmap.ic_app);
        }
    }
}
