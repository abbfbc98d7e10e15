/*
 * Click handler that closes the work-order search activity it holds by calling finish on it.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.SearchWorkOrderActivity;

public final class SearchWorkOrderFinishListener implements View.OnClickListener {

    /**
     * Set once in the constructor and never replaced.
     */
    public final SearchWorkOrderActivity activity;

    public SearchWorkOrderFinishListener(SearchWorkOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }

}
