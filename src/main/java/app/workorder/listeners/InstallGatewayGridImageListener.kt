package app.workorder.listeners

import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.adapter.GridImageAdapter
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity

class InstallGatewayGridImageListener(@JvmField val activity: InstallAddGatewayActivity) : GridImageAdapter.GridImageActionListener {
    override fun showDialog() {
        activity.locationHelper?.show()
    }

    override fun removeImage(position: Int) {
        // The counter shows selectedMedia's size and is set before mUpLoadList is shortened.
        // The two lists are separate here.
        activity.findViewById<TextView>(ViewIds.tv_number_of_photo).text =
            "${activity.mViewModel.selectedMedia.value!!.size}/3"
        activity.mViewModel.mUpLoadList.value!!.removeAt(position)
    }
}
