/*
 * Wires the edit-device image grid to the activity: tapping add shows the activity's helper
 * dialog, and removing a tile drops that index from the view model's image list in place.
 */
package app.workorder.listeners

import com.pelralia.siter.manager.adapter.GridImageAdapter
import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceActivity

class EditDeviceGridImageListener(@JvmField val activity: EditDeviceActivity) : GridImageAdapter.GridImageActionListener {
    override fun showDialog() {
         activity.helper?.show()
    }

    override fun removeImage(position: Int) {
         activity.mViewModel.imageList.value!!.removeAt(position)
    }
}
