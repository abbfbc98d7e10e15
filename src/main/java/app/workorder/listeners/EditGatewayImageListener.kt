package app.workorder.listeners

import com.pelralia.siter.manager.adapter.GridImageAdapter
import com.pelralia.siter.manager.ui.activitys.workOrder.EditGatewayActivity

class EditGatewayImageListener(
    private val activity: EditGatewayActivity
) : GridImageAdapter.GridImageActionListener {

    override fun showDialog() {
        activity.adapterHelper?.show()
    }

    override fun removeImage(position: Int) {
        // Throws if mUpLoadList.value is null or position is outside the list.
        activity.mViewModel.mUpLoadList.value!!.removeAt(position)
    }
}
