/*
 * Click listener that dismisses its SelectDialog on any click; the dialog reference is fixed at
 * construction.
 */
package app.dialog.listener;

import android.view.View;

import com.pelralia.siter.manager.widget.SelectDialog;

public final class SelectDialogDismissListener implements View.OnClickListener {
    public final SelectDialog dialog;

    public SelectDialogDismissListener(SelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }
}
