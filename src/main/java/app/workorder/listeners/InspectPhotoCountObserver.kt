/*
 * Refreshes the inspection photo grid and its counter whenever the photo list changes.
 */
package app.workorder.listeners

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.ImageData
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderActivity

class InspectPhotoCountObserver(private val activity: InspectOrderActivity) : Observer<List<ImageData>> {

    @SuppressLint("SetTextI18n")
    override fun onChanged(t: List<ImageData>?) {
        // The emitted list t is not used; the adapter and the counter both read mediaList from the
        // view model, so they show its value at this moment.
        activity.imageAdapter!!.setList(activity.mViewModel.mediaList.value)
        activity.imageAdapter!!.notifyDataSetChanged()
        // The counter text is the count over a fixed "/3", for example 2 photos show "2/3"; no
        // limit is enforced here.
        activity.findViewById<TextView>(ViewIds.tv_number_of_photo).text =
            activity.mViewModel.mediaList.value!!.size.toString() + "/3"
    }

}
