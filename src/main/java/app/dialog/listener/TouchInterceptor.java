package app.dialog.listener;

import android.view.MotionEvent;
import android.view.View;

public class TouchInterceptor implements View.OnTouchListener {

    public final DropdownPopup popup;

    public TouchInterceptor(DropdownPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Presses outside the measured popup size and outside touches are consumed, so they do
        // not dismiss the popup. Touches inside pass through.
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && (x < 0 || x >= DropdownPopup.getPopupWidth(this.popup) || y < 0 || y >= DropdownPopup.getPopupHeight(this.popup))) {
            return true;
        }
        return event.getAction() == MotionEvent.ACTION_OUTSIDE;
    }

}
