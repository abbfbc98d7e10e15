/*
 * Dismisses the SendOrdersDialog it holds whenever the view it is attached to is clicked; the view
 * itself is ignored.
 */
package app.dialog.listener;

import android.view.View;

import com.pelralia.siter.manager.widget.SendOrdersDialog;

public final class SendOrdersDismissListener implements View.OnClickListener {
    public final SendOrdersDialog dialog;

    public SendOrdersDismissListener(SendOrdersDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }
}
