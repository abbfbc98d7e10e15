/*
 * Builds the dispatch dialog from the list of people the activity observes, unless the activity's
 * enabled flag asks for this update to be skipped. Confirming a non-empty selection closes the
 * dialog, stores the chosen people on the activity and writes their names into the designate
 * field; an empty confirmation leaves the dialog open.
 */
package app.workorder.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderRepairActivity
import com.pelralia.siter.manager.widget.SendOrdersDialog
import app.resources.ViewIds

class AddWorkOrderRepairPersonObserver(private val activity: AddWorkOrderRepairActivity) :
    Observer<List<SendOrdersPersonData>> {
    override fun onChanged(it: List<SendOrdersPersonData>) {
        // while the flag is set, one update is skipped and the flag is cleared
        if (!activity.enabled) {
            activity.hideLoading()
            // Any dialog from an earlier update is dismissed before its reference is replaced.
            activity.sendOrdersDialog?.dismiss()
            activity.sendOrdersDialog = (SendOrdersDialog.Builder<SendOrdersPersonData>().apply {
                title = activity.resources.getString(R.string.send_orders)
                // The subtitle always starts from zero chosen, formatted into the have_choose
                // text.
                subtitle =
                    activity.resources.getString(
                        R.string.have_choose,
                        0
                    )
                multiSelect = false
                onConfirm = { _, items ->
                    if (items.isNotEmpty()) {
                        activity.sendOrdersDialog?.dismiss()
                        activity.persons = items
                        activity.findViewById<TextView>(ViewIds.tv_designate).text =
                            activity.getPersonNames(items.toMutableList())
                    }
                }
                this.items = it
                // A missing name is shown as an empty string.
                dataAdapter = { person -> SendOrdersDialog.Item(false, person.name ?: "", person.status, person.statusName, person) }
            }.build())
            activity.sendOrdersDialog?.show(activity.supportFragmentManager, "debug")
        } else {
            activity.enabled = false
        }
    }
}
