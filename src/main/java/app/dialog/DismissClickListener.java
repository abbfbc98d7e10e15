/*
 * Click handler that only dismisses the Dialog held by its IosDialog; updateViews uses it for the
 * default confirm button.
 */
package app.dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final IosDialog dialog;

    public DismissClickListener(IosDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IosDialog.getDialog(dialog).dismiss();
    }
}
