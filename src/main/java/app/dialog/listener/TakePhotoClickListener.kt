/*
 * Handles the take-photo button: it calls the dialog's listener if one is set, then dismisses the
 * dialog.
 */
package app.dialog.listener

import android.view.View

class TakePhotoClickListener(private val dialog: PhotoPickDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.listener?.onTakePhoto()
        dialog.dismiss()
    }
}
