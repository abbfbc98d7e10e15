package app.order.repair.admin

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitSendAdminFragment
import com.pelralia.siter.manager.widget.SendOrdersDialog

class SendOrdersObserver<T>(private val fragment: RepairWaitSendAdminFragment) : Observer<List<SendOrdersPersonData>> {

    override fun onChanged(t: List<SendOrdersPersonData>?) {
        // No dialog is built while isFirstResume is set, so a list delivered during the first
        // resume opens nothing.
        if (!fragment.isFirstResume) {
            val dialog = fragment.dialog
            // Any dialog still open is dismissed before a new one replaces it in fragment.dialog.
            dialog?.dismiss()
            val builder = SendOrdersDialog.Builder<SendOrdersPersonData>()
            builder.setTitle(fragment.resources.getString(R.string.send_orders))
            builder.setSubtitle(fragment.resources.getString(R.string.have_choose, 0))
            builder.setMultiSelect(false)
            builder.setOnConfirm { _, item ->
                if (item.isNotEmpty()) {
                    fragment.viewModel.sendOrders(
                        fragment.orderId,
                        item.toMutableList()
                    )
                }
            }
            // The list must be non-null; a null value throws here.
            builder.setItems(t!!)
            builder.setDataAdapter { person -> person.name }
            fragment.dialog = builder.build()
            fragment.dialog?.show(fragment.activity!!.supportFragmentManager, "debug")
        }
    }
}
