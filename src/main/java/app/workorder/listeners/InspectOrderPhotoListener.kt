/*
 * Connects the image grid to the inspection activity: the add tile opens the activity's photo
 * helper, and removing an image rewrites the count text from the media list and drops that entry
 * from the image list.
 */
package app.workorder.listeners

import android.widget.TextView
import com.pelralia.siter.manager.adapter.GridImageAdapter
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderActivity
import app.resources.ViewIds

class InspectOrderPhotoListener(private val activity: InspectOrderActivity) : GridImageAdapter.GridImageActionListener {
    override fun showDialog() {
        activity.helper?.show()
    }

    override fun removeImage(position: Int) {
        activity.findViewById<TextView>(ViewIds.tv_number_of_photo).text =
            "${activity.mViewModel.mediaList.value!!.size}/3"
        activity.mViewModel.imageList.value!!.removeAt(position)
    }
}
