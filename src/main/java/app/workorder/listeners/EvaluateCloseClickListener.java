/*
 * Click handler that closes InstallOrderEvaluateActivity through finish, regardless of which view
 * was clicked.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderEvaluateActivity;

public final class EvaluateCloseClickListener implements View.OnClickListener {

    public final InstallOrderEvaluateActivity activity;

    public EvaluateCloseClickListener(InstallOrderEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
