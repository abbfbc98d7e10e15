/*
 * Click listener that only dismisses an IosDialog; IosDialog installs it on the default confirm
 * button when no button was set.
 */
package app.dialog.listener;

import android.view.View;

public class DismissDialogListener implements View.OnClickListener {
    public final IosDialog dialog;

    public DismissDialogListener(IosDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View it) {
        IosDialog.getDialog(dialog).dismiss();
    }
}
