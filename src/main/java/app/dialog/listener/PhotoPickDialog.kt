/*
 * A dialog anchored to the bottom of the window at full width, with take-photo, album and cancel
 * buttons. The take-photo and album buttons use separate listener classes that call back into the
 * PhotoPickListener stored here and then dismiss the dialog. Set the listener before the user can
 * tap; while it is null, those taps only dismiss.
 */
package app.dialog.listener

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.pelralia.siter.manager.R

class PhotoPickDialog(context: Context) : Dialog(context, R.style.AppDialog) {

    /**
     * The setter is private, so the listener can only be set through setOnPhotoPickListener.
     */
    var listener: PhotoPickListener? = null
        private set

    fun setOnPhotoPickListener(listener: PhotoPickListener) {

        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_add_photo)
        // The attributes are changed and then assigned back, which makes the window apply the full
        // width and wrap-content height.
        window!!.attributes.run {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            window!!.attributes = this
        }
        window!!.setGravity(Gravity.BOTTOM)
        findViewById<View>(R.id.take_photo).setOnClickListener(TakePhotoClickListener(this))
        findViewById<View>(R.id.album).setOnClickListener(AlbumClickListener(this))
        findViewById<View>(R.id.cancel).setOnClickListener(ButtonDismissListener(this))
    }

    interface PhotoPickListener {

        fun onTakePhoto()
        fun onAlbum()
    }
}
