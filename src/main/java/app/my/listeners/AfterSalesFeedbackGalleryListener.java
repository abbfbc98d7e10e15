/*
 * Click handler for the feedback screen that opens the camera through openCamera2 and then hides
 * the select panel.
 */
package app.my.listeners;

import app.common.util.ImageHelperKt;

import com.pelralia.siter.manager.ui.activitys.my.AfterSalesFeedbackDetailListActivity;

public final class AfterSalesFeedbackGalleryListener implements android.view.View.OnClickListener {
    public final AfterSalesFeedbackDetailListActivity activity;

    public AfterSalesFeedbackGalleryListener(AfterSalesFeedbackDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        ImageHelperKt.openCamera2(this.activity);
        // The panel is hidden right after the camera is requested, so it is already closed when
        // the user returns.
        this.activity.hideSelectPanel();
    }
}
