/*
 * Opens the send-orders dialog with the list of people to assign, and sends the repair order to
 * the one chosen. The canSend flag on the activity decides whether an emission opens the dialog or
 * is skipped.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderDetailActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderDetailItemMapper
import com.pelralia.siter.manager.widget.SendOrdersDialog

class SendOrdersObserver(private val activity: RepairOrderDetailActivity) : Observer<List<SendOrdersPersonData>> {
    override fun onChanged(t: List<SendOrdersPersonData>?) {
        // canSend works as a one-time skip: when it is true, this emission only resets it to false
        // and shows nothing, so the next one opens the dialog.
        if (!activity.canSend) {
            // Any earlier dialog is dismissed first, so the activity holds only one;
            // RepairOrderFinishObserver2 later dismisses this one.
            activity.sendOrdersDialog?.dismiss()
            activity.sendOrdersDialog = SendOrdersDialog.Builder<SendOrdersPersonData>().apply {
                title = activity.resources.getString(R.string.send_orders)
                // The subtitle starts at 0 chosen, and only one person can be picked.
                subtitle = activity.resources.getString(R.string.have_choose, 0)
                multiSelect = false
                // Confirming with nothing selected sends nothing; otherwise the order id and a
                // mutable copy of the selection go to SendOrder.
                onConfirm = { _, list ->
                    if (list.isNotEmpty()) {
                        activity.mViewModel.SendOrder(activity.intent.getStringExtra("id"), list.toMutableList())
                    }
                }
                items = t
                // RepairOrderDetailItemMapper turns each SendOrdersPersonData into a dialog row.
                dataAdapter = RepairOrderDetailItemMapper
            }.build()
            activity.sendOrdersDialog?.show(activity.supportFragmentManager, "debug")
        } else {
            activity.canSend = false
        }
    }
}
