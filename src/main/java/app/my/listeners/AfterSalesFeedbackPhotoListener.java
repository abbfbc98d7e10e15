/*
 * Click handler for the feedback screen that opens the gallery through openGallery2 and then hides
 * the select panel.
 */
package app.my.listeners;

import app.common.util.ImageHelperKt;

import com.pelralia.siter.manager.ui.activitys.my.AfterSalesFeedbackDetailListActivity;

public final class AfterSalesFeedbackPhotoListener implements android.view.View.OnClickListener {
    public final AfterSalesFeedbackDetailListActivity activity;

    public AfterSalesFeedbackPhotoListener(AfterSalesFeedbackDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        ImageHelperKt.openGallery2(this.activity);
        // Hiding the panel after the gallery is requested leaves it closed when the user comes
        // back from picking.
        this.activity.hideSelectPanel();
    }
}
