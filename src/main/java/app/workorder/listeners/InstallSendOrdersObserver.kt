/*
 * On each emission of the engineer list, opens a single-select dispatch dialog. Confirming sends
 * the picked engineers for the order named by the "id" intent extra. The activity's sendEnabled
 * flag can make one emission be skipped.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDetailActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.SendOrdersItemFactory
import com.pelralia.siter.manager.widget.SendOrdersDialog

class InstallSendOrdersObserver(
    val activity: InstallOrderDetailActivity
) : Observer<MutableList<SendOrdersPersonData>> {
    override fun onChanged(list: MutableList<SendOrdersPersonData>) {
            // When sendEnabled is true, this emission opens no dialog and the flag is cleared, so
            // the next emission opens it.
            if(!activity.sendEnabled) {
                // Any dialog already held in detailDialog is dismissed before a new one replaces
                // it in that field.
                activity.detailDialog?.dismiss()
                val builder: SendOrdersDialog.Builder<SendOrdersPersonData> = SendOrdersDialog.Builder<SendOrdersPersonData>().apply {
                    title = activity.resources.getString(R.string.send_orders)
                    // The subtitle starts with a selected count of 0.
                    subtitle = activity.resources.getString(R.string.have_choose, 0)
                    multiSelect = false
                    // A confirmation with nothing selected sends nothing. Otherwise the "id" extra
                    // must be present or !! throws.
                    onConfirm = { _, list ->
                        if (list.isNotEmpty()) {
                            activity.mViewModel.SendOrder(
                                activity.intent.getStringExtra("id")!!,
                                list.toMutableList()
                            )
                        }
                    }
                    items = list
                    dataAdapter = SendOrdersItemFactory
                }
                activity.detailDialog = builder.build()
                activity.detailDialog?.show(activity.supportFragmentManager, "debug")
            }else{
                activity.sendEnabled = false
            }

    }
}
