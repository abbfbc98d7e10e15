/*
 * Refreshes the edit-device photo grid whenever the observed image list changes.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.model.vo.ImageData
import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceViewModel

class DevicePhotoObserver(
    private val activity: EditDeviceActivity
): Observer<List<ImageData>> {
    override fun onChanged(list: List<ImageData>) {
        // The list comes from the view model's localMediaList, not from the argument; imageAdapter
        // must already be set, since !! throws on null.
        activity.imageAdapter!!.setList((activity.mViewModel as EditDeviceViewModel).localMediaList.value)
        activity.imageAdapter!!.notifyDataSetChanged()
    }
}
