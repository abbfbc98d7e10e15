/*
 * Turns a loaded list of people into a single-select send-orders dialog. Each update closes any
 * dialog the activity holds, builds a new one from the list, stores it on the activity and shows
 * it, so the activity refers to one dialog at a time. InspectResultObserver later dismisses that
 * same stored dialog.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderDetailActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderDetailItemMapper
import com.pelralia.siter.manager.widget.SendOrdersDialog

class InspectSendOrdersObserver(
    private val activity: InspectOrderDetailActivity
) : Observer<List<SendOrdersPersonData>?> {

    override fun onChanged(t: List<SendOrdersPersonData>?) {
        // dataLoaded works as a one-shot skip: when it is set, this update only clears it and
        // opens no dialog.
        if (!activity.dataLoaded) {
            activity.sendOrdersDialog?.dismiss()
            val builder = SendOrdersDialog.Builder<SendOrdersPersonData>().apply{
                title = activity.resources.getString(R.string.send_orders)
                subtitle =
                    activity.resources.getString(
                        R.string.have_choose,
                        0
                    )
                multiSelect = false
                // Confirming with nothing selected sends nothing. Otherwise the selection is
                // copied into a mutable list and sent with the intent's "id".
                onConfirm = { _, selectList ->
                    if (selectList.isNotEmpty())
                        activity.mViewModel.sendOrder(
                            activity.intent.getStringExtra("id"),
                            selectList.toMutableList()
                        )
                }
                // A null list is handed to the builder unchanged.
                items = t
                dataAdapter = InspectOrderDetailItemMapper
            }
            activity.sendOrdersDialog = builder.build()
            activity.sendOrdersDialog?.show(activity.supportFragmentManager,"debug")
        }else{
            activity.dataLoaded = false
        }
    }
}
