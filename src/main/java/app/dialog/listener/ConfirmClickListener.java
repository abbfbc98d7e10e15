/*
 * Wraps a caller's click listener for an IosDialog's confirm button: the handler runs with the
 * clicked view, then the underlying Dialog is dismissed.
 */
package app.dialog.listener;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final IosDialog dialog;
    public final View.OnClickListener listener;

    public ConfirmClickListener(IosDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View it) {
        this.listener.onClick(it);
        IosDialog.getDialog(dialog).dismiss();
    }
}
