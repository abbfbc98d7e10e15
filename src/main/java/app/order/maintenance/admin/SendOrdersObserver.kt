/*
 * Builds and shows a send-orders picker from each emitted list of people, except on the fragment's
 * first resume. Confirming a non-empty selection passes the fragment's current orderId and the
 * chosen people to the view model.
 */
package app.order.maintenance.admin

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceGoingAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceGoingAdminItemMapper
import com.pelralia.siter.manager.widget.SendOrdersDialog

class SendOrdersObserver(private val fragment: MaintenanceGoingAdminFragment) : Observer<List<SendOrdersPersonData>> {
    override fun onChanged(list: List<SendOrdersPersonData>) {
        if (!fragment.isFirstResume()) {
            // Any dialog still open is dismissed before it is replaced, so fragment.dialog holds
            // only one picker.
            fragment.dialog?.dismiss()
            fragment.dialog =
                SendOrdersDialog.Builder<SendOrdersPersonData>().apply {
                    title = fragment.resources.getString(R.string.send_orders)
                    // The count argument is 0 because nothing is chosen when the picker opens.
                    subtitle = fragment.resources.getString(R.string.have_choose, 0)
                    onConfirm = { _, selectList ->
                        if (selectList.isNotEmpty()) {
                            fragment.mViewModel
                                .SendOrder(fragment.orderId, selectList.toMutableList())
                        }
                    }
                    items = list
                    // Each person is labelled by name and phone.
                    dataAdapter = MaintenanceGoingAdminItemMapper
                }.build()
            fragment.dialog?.show(fragment.activity!!.supportFragmentManager, "debug")
        }
    }
}
