/*
 * Opens a dialog listing the people an order can be sent to each time a person list arrives,
 * except on the first resume. On confirm, the order goes to the chosen person.
 */
package app.order.repair.admin

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitSendAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.SendPersonItemMapper
import com.pelralia.siter.manager.widget.SendOrdersDialog

class SendOrdersObserver(private val fragment: RepairWaitSendAdminFragment) : Observer<List<SendOrdersPersonData>> {

    override fun onChanged(t: List<SendOrdersPersonData>?) {
        if (!fragment.isFirstResume()) {
            val dialog = fragment.dialog
            // Any dialog still showing is closed first, because the fragment's dialog field is
            // replaced by the new one below.
            dialog?.dismiss()
            val builder = SendOrdersDialog.Builder<SendOrdersPersonData>()
            builder.title = fragment.resources.getString(R.string.send_orders)
            // The subtitle starts with a chosen count of zero, and multiSelect is off.
            builder.subtitle = fragment.resources.getString(R.string.have_choose, 0)
            builder.multiSelect = false
            // A confirm with nothing picked does nothing; otherwise the fragment's orderId and the
            // picked items go to SendOrder.
            builder.onConfirm = { _, item ->
                if (item.isNotEmpty()) {
                    fragment.mViewModel.SendOrder(
                        fragment.orderId,
                        item.toMutableList()
                    )
                }
            }
            // A null list throws here.
            builder.items = t!!
            builder.dataAdapter = SendPersonItemMapper
            fragment.dialog = builder.build()
            fragment.dialog?.show(fragment.activity!!.supportFragmentManager, "debug")
        }
    }
}
