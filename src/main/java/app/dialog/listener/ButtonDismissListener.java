/*
 * Click listener that dismisses the PhotoPickDialog it holds, whichever view was clicked.
 */
package app.dialog.listener;

import android.view.View;

public final class ButtonDismissListener implements View.OnClickListener {
    public final PhotoPickDialog dialog;

    public ButtonDismissListener(PhotoPickDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }
}
