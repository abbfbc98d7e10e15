/*
 * Handles the photo grid's actions for a maintenance order. Adding a photo opens the activity's
 * picture helper if one exists. Removing a photo refreshes the "n/3" counter from selectedMedia's
 * size and drops the same position from upLoadList.
 */
package app.workorder.listeners

import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.adapter.GridImageAdapter
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderViewModel

class MaintenancePhotoListener(
        private val activity: MaintenanceOrderActivity
) : GridImageAdapter.GridImageActionListener {
    override fun showDialog() {
        activity.pictureHelper?.show()
    }
    
    override fun removeImage(position: Int) {
        activity.findViewById<TextView>(ViewIds.tv_number_of_photo).text =
                "${(activity.mViewModel as MaintenanceOrderViewModel).selectedMedia.value!!.size}/3"
        (activity.mViewModel as MaintenanceOrderViewModel).upLoadList.value!!.removeAt(position)
    }
}
