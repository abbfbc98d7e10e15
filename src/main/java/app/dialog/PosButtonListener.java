/*
 * Click handler for the confirm button. It runs the caller's listener and then dismisses the
 * IosDialog's Dialog, in that order.
 */
package app.dialog;

import android.view.View;

public class PosButtonListener implements View.OnClickListener {

    public final IosDialog dialog;
    public final View.OnClickListener listener;

    public PosButtonListener(IosDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        // Dismissal happens after the caller's listener returns, so that code can still read the
        // dialog's views before it closes.
        IosDialog.getDialog(dialog).dismiss();
    }
}
