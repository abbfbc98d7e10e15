/*
 * Click listener that closes the RejectOrdersDialog it was given, whichever view fired the click;
 * it holds no other state.
 */
package app.dialog.listener;

import android.view.View;

import com.pelralia.siter.manager.widget.RejectOrdersDialog;

public final class RejectOrdersDismissListener implements View.OnClickListener {
    public final RejectOrdersDialog dialog;

    public RejectOrdersDismissListener(RejectOrdersDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }
}
