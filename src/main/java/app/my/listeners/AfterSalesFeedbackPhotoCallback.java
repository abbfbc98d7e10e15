/*
 * Photo-pick dialog callback for the after-sales feedback screen. Choosing the album opens the
 * gallery through openGallery2, and choosing to take a photo opens the camera through openCamera2,
 * both hosted by AfterSalesFeedbackDetailListActivity.
 */
package app.my.listeners;

import app.common.util.ImageHelperKt;

import com.pelralia.siter.manager.ui.activitys.my.AfterSalesFeedbackDetailListActivity;

public final class AfterSalesFeedbackPhotoCallback implements app.dialog.listener.PhotoPickDialog.PhotoPickListener {
    public final AfterSalesFeedbackDetailListActivity activity;

    public AfterSalesFeedbackPhotoCallback(AfterSalesFeedbackDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAlbum() {
        ImageHelperKt.openGallery2(this.activity);
    }

    @Override
    public void onTakePhoto() {
        ImageHelperKt.openCamera2(this.activity);
    }
}
