/*
 * When a gateway list arrives, hides the loading indicator and, if the list is not empty, shows a
 * selection dialog whose rows are mapped by CommonDataItemMapper.
 */
package app.workorder.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.CommonDataItemMapper
import com.pelralia.siter.manager.widget.SelectDialog

class GatewaySelectObserver(
    private val activity: EditDeviceActivity
): Observer<List<CommonData>> {
    override fun onChanged(list: List<CommonData>) {
        activity.hideLoading()
        // An empty list only hides the loading indicator, and no dialog appears.
        if (list.isNotEmpty()) {
            val builder = SelectDialog.Builder<CommonData>()
            builder.title = activity.resources.getString(R.string.choose_gateway)
            // Picking a row closes the dialog, shows the gateway's name in
            // tv_subordinate_to_the_gateway and stores its code in deviceId.
            builder.itemBinder = { _, data ->
                activity.selectDialog?.dismiss()
                val tvGateway = activity.findViewById<TextView>(ViewIds.tv_subordinate_to_the_gateway)
                tvGateway.text = data!!.name
                activity.deviceId = data.code
            }
            builder.items = list
            builder.dataAdapter = CommonDataItemMapper
            // The dialog is kept on the activity so the item callback above can reach it to
            // dismiss it.
            activity.selectDialog = builder.build()
            activity.selectDialog?.show(activity.supportFragmentManager, "debug")
        }
    }
}
