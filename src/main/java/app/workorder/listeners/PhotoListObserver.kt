/*
 * On each emission, refreshes the photo adapter and the "n/3" counter from the view model's
 * localMediaList, not from the emitted list. imageAdapter must already be set, or the !! throws.
 */
package app.workorder.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.ImageData
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderViewModel

class PhotoListObserver(val activity: RepairOrderActivity) : Observer<List<ImageData>> {
    override fun onChanged(imageDataList: List<ImageData>) {
        activity.imageAdapter!!.apply {
            this.setList((activity.mViewModel as RepairOrderViewModel).localMediaList.value)
            notifyDataSetChanged()
        }
        // Two stored photos show "2/3"; the 3 is a fixed text.
        activity.findViewById<TextView>(ViewIds.tv_number_of_photo).text=  ((activity.mViewModel as RepairOrderViewModel).localMediaList.value!!.size).toString()+"/3"
    }

}
