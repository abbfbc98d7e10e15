/*
 * Connects the photo grid adapter to the repair order screen. Adding a photo opens the activity's
 * upload helper, and removing one updates the photo count label and drops the entry at that
 * position from the upload list.
 */
package app.workorder.listeners

import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.adapter.GridImageAdapter
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderViewModel

class RepairPhotoAdapterListener(val repairOrderActivity: RepairOrderActivity) :
    GridImageAdapter.GridImageActionListener {
    override fun showDialog() {
        // Does nothing while uploadHelper is null.
        repairOrderActivity.uploadHelper?.show()
    }

    override fun removeImage(position: Int) {
        // The label shows the local media count over 3. For example, 2 items give "2/3".
        repairOrderActivity.findViewById<TextView>(ViewIds.tv_number_of_photo)
            .text = "${(repairOrderActivity.mViewModel as RepairOrderViewModel).localMediaList.value!!.size}/3"
        (repairOrderActivity.mViewModel as RepairOrderViewModel).mUpLoadList.value!!.removeAt(position)
    }
}
