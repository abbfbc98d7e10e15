/*
 * Handles image-grid actions on the install-device screen: showDialog opens scanHelper, and
 * removeImage updates the photo counter and drops one upload entry.
 */
package app.workorder.listeners

import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.adapter.GridImageAdapter
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceViewModel

class InstallDevicePhotoListener2(val activity: InstallAddDeviceActivity) : GridImageAdapter.GridImageActionListener {
    override fun showDialog() {
        // Nothing is shown when scanHelper is null.
        activity.scanHelper?.show()
    }

    override fun removeImage(position: Int) {
        // The counter shows selectedMedia's current size out of 3, for example "2/3". Only
        // uploadList loses the entry at position, which must be a valid index in that list.
        activity.findViewById<TextView>(ViewIds.tv_number_of_photo).text =
            "${(activity.mViewModel as InstallAddDeviceViewModel).selectedMedia.value!!.size}/3"
        (activity.mViewModel as InstallAddDeviceViewModel).uploadList.value!!.removeAt(position)
    }
}
