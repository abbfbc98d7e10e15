/*
 * Click listener that finishes the install service-order detail activity, closing that screen and
 * returning to the one below it.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDetailServiceActivity;

/** Schließt die Servicebestelldetailseite der Montage beim Klick auf Schließen. */
public final class InstallServiceDetailCloseListener implements View.OnClickListener {
    public final InstallOrderDetailServiceActivity activity;

    public InstallServiceDetailCloseListener(InstallOrderDetailServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
