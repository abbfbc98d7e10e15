/*
 * Back-key handler for a DropdownPopup's content view: the back key dismisses the popup's window
 * and consumes the event, while any other key returns false and passes on.
 */
package app.dialog.listener;

import android.view.KeyEvent;
import android.view.View;

public class BackKeyListener implements View.OnKeyListener {

    public final DropdownPopup popup;

    public BackKeyListener(DropdownPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DropdownPopup.getPopupWindow(this.popup).dismiss();
            return true;
        }
        return false;
    }

}
