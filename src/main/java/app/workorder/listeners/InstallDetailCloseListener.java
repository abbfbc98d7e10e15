/*
 * Click listener that finishes the install-order detail activity, closing the screen and returning
 * to whichever screen lies below it.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDetailActivity;

/** Schließt die Bestelldetailseite der Montage beim Klick auf Schließen. */
public final class InstallDetailCloseListener implements View.OnClickListener {
    public final InstallOrderDetailActivity activity;

    public InstallDetailCloseListener(InstallOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
