/*
 * Turns a list of people to send orders to into a selection dialog on the going fragment, outside
 * the first resume; on confirm, the chosen ids are sent with the fragment's order id through the
 * view model.
 */
package app.workorder.inspect.admin

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectGoingAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.SendOrdersPersonItemMapper
import com.pelralia.siter.manager.widget.SendOrdersDialog

class GoingSendOrdersObserver(private val fragment:InspectGoingAdminFragment) : Observer<List<SendOrdersPersonData>>{
    override fun onChanged(it: List<SendOrdersPersonData>) {
        if (!fragment.isFirstResume()) {
            // Any dialog still open is closed before fragment.dialog is replaced, so the dialog
            // GoingDismissObserver later closes is the new one.
            fragment.dialog?.dismiss()
            val builder = SendOrdersDialog.Builder<SendOrdersPersonData>()
            val title = fragment.resources.getString(R.string.send_orders)
            builder.run {
                this.title = title
                // The chosen count shown starts at zero.
                subtitle =
                    fragment.resources.getString(
                        R.string.have_choose,
                        0
                    )
                // Confirming with nobody chosen sends nothing.
                onConfirm = { _, ids ->
                    //选择维保人员
                    if (ids.isNotEmpty())
                        fragment.mViewModel
                            .sendOrder(fragment.orderId, ids.toMutableList())
                }

                items = it
                dataAdapter = SendOrdersPersonItemMapper
            }
            fragment.dialog = builder.build()
            fragment.dialog?.show(fragment.activity!!.supportFragmentManager, "debug")
        }
    }
}
