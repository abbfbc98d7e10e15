/*
 * Keeps the add-gateway screen's photo grid in step with the view model's selectedMedia list. On
 * each change it reloads the adapter from that list and updates the photo counter.
 */
package app.workorder.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.model.vo.ImageData
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayViewModel
import app.resources.ViewIds

class GatewayImageListObserver<T: Any>(val activity: InstallAddGatewayActivity): Observer<List<ImageData>> {

    override fun onChanged(v: List<ImageData>?) {
        // The view model is cast to InstallAddGatewayViewModel, and the adapter is fed its
        // selectedMedia.value. imageAdapter must be set beforehand.
        activity.imageAdapter!!.setList(
            (activity.mViewModel as InstallAddGatewayViewModel).selectedMedia.value
        )
        activity.imageAdapter!!.notifyDataSetChanged()
        // The counter shows the count out of 3, so two photos display "2/3".
        activity.findViewById<TextView>(ViewIds.tv_number_of_photo).text = "${(activity.mViewModel as InstallAddGatewayViewModel).selectedMedia.value!!.size}/3"
    }

}
