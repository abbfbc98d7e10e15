/*
 * Connects the photo-pick dialog's two choices to the image helpers, with AccountActivity as the
 * host. Choosing the album opens the gallery through openGallery2, and choosing to take a photo
 * opens the camera through openCamera2.
 */
package app.my.listeners;

import app.common.util.ImageHelperKt;

import com.pelralia.siter.manager.ui.activitys.my.AccountActivity;

public final class AccountPhotoListener implements app.dialog.listener.PhotoPickDialog.PhotoPickListener {
    public final AccountActivity activity;

    public AccountPhotoListener(AccountActivity activity) {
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
