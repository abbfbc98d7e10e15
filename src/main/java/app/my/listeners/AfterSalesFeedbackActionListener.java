/*
 * Click handler that toggles the feedback screen's select panel through the activity. The panel's
 * state is held by AfterSalesFeedbackDetailListActivity, not by this listener.
 */
package app.my.listeners;

import com.pelralia.siter.manager.ui.activitys.my.AfterSalesFeedbackDetailListActivity;

public final class AfterSalesFeedbackActionListener implements android.view.View.OnClickListener {
    public final AfterSalesFeedbackDetailListActivity activity;

    public AfterSalesFeedbackActionListener(AfterSalesFeedbackDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        this.activity.toggleSelectPanel();
    }
}
