package app.order.maintenance.admin

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceGoingAdminFragment
import com.pelralia.siter.manager.widget.SendOrdersDialog

/**
 * Builds and shows a dialog for choosing the people to send an order to. No dialog appears while
 * isFirstResume is true.
 */
class SendOrdersObserver<T>(private val fragment: MaintenanceGoingAdminFragment) : Observer<List<SendOrdersPersonData>> {
    override fun onChanged(list: List<SendOrdersPersonData>) {
        if (!fragment.isFirstResume) {
            // Dismisses any earlier dialog before replacing it, so only one is shown.
            fragment.getDialog()?.dismiss()
            fragment.setDialog(
                SendOrdersDialog.Builder<SendOrdersPersonData>().apply {
                    setTitle(fragment.resources.getString(R.string.send_orders))
                    // The count starts at zero because nothing is selected yet.
                    setSubtitle(fragment.resources.getString(R.string.have_choose, 0))
                    setOnConfirm { _, selectList ->
                        if (selectList.isNotEmpty()) {
                            fragment.viewModelOf()
                                .sendOrder(fragment.orderId, selectList.toMutableList())
                        }
                    }
                    setItems(list)
                    // Each person is labelled by its toString().
                    setDataAdapter { person -> person.toString() }
                }.build()
            )
            fragment.getDialog()?.show(fragment.activity!!.supportFragmentManager, "debug")
        }
    }
}
