/*
 * Refreshes the maintenance photo grid and its count label whenever the selected media list
 * changes, reading the list from the view model's selectedMedia.
 */
package app.workorder.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.ImageData
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderViewModel

class MaintenancePhotoObserver(
    private val activity: MaintenanceOrderActivity
): Observer<List<ImageData>> {
    override fun onChanged(list: List<ImageData>) {
        activity.imageAdapter!!.setList((activity.mViewModel as MaintenanceOrderViewModel).selectedMedia.value)
        activity.imageAdapter!!.notifyDataSetChanged()
        // The label shows the count over a fixed 3, so two photos give "2/3"; selectedMedia must
        // hold a value or !! throws.
        activity.findViewById<TextView>(ViewIds.tv_number_of_photo).text = "${(activity.mViewModel as MaintenanceOrderViewModel).selectedMedia.value!!.size}/3"
    }
}
