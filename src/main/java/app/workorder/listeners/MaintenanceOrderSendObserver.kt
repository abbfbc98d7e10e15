/*
 * Opens a single-choice person picker for a maintenance order when the list of assignable persons
 * arrives, and dispatches the order to the confirmed person. The sendEnabled flag gates the picker
 * in the same way as the enabled flag on the inspection screen. This observer does not hide any
 * loading indicator.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderDetailActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.PersonItemMapper
import com.pelralia.siter.manager.widget.SendOrdersDialog

/**
 * 维保工单派单人员列表观察者。
 * 收到可派单人员后弹出派单对话框，选中人员后发起派单。
 */
class MaintenanceOrderSendObserver(private val activity: MaintenanceOrderDetailActivity) : Observer<List<SendOrdersPersonData>> {
    override fun onChanged(list: List<SendOrdersPersonData>) {
        // While sendEnabled is true, the update only resets it to false, so the following update
        // is the one that opens the picker.
        if(!activity.sendEnabled){
            activity.sendOrdersDialog?.dismiss()
            val builder = SendOrdersDialog.Builder<SendOrdersPersonData>()
            val sendOrders=activity.resources.getString(R.string.send_orders)
            builder.title = sendOrders
            val destroy=activity.resources.getString(R.string.have_choose, 0)
            builder.subtitle = destroy
            // Single selection is used here, while the inspection picker keeps the builder's
            // default.
            builder.multiSelect = false
            builder.onConfirm = { _, strings ->
                if (strings.isNotEmpty()) {
                    // Confirming does not dismiss the dialog. MaintenanceCompleteObserver
                    // dismisses activity.sendOrdersDialog when a result arrives, and an empty
                    // selection sends nothing.
                    activity.mViewModel.SendOrder(activity.intent.getStringExtra("id")!!,strings.toMutableList())
                }
            }
            builder.items = list
            builder.dataAdapter = PersonItemMapper
            activity.sendOrdersDialog = builder.build()
            activity.sendOrdersDialog?.show(activity.supportFragmentManager, "debug")
        }else{
            activity.sendEnabled=false
        }
    }
}
