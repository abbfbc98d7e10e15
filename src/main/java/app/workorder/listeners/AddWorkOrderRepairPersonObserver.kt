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
        if (!AddWorkOrderRepairActivity.getSkipSendOrdersDialog(activity)) {
            // Every update that is not skipped replaces any open dialog with one built from the
            // new list.
            AddWorkOrderRepairActivity.hideLoading(activity)
            AddWorkOrderRepairActivity.getSendOrdersDialog(activity)?.dismiss()
            AddWorkOrderRepairActivity.setSendOrdersDialog(activity, SendOrdersDialog.Builder<SendOrdersPersonData>().apply {
                setTitle(activity.resources.getString(R.string.send_orders))
                // Nothing is chosen yet when the dialog opens, so the subtitle starts at 0.
                setSubtitle(
                    activity.resources.getString(
                        R.string.have_choose,
                        0
                    )
                )
                setMultiSelect(false)
                setOnConfirm { _, items ->
                    if (items.isNotEmpty()) {
                        AddWorkOrderRepairActivity.getSendOrdersDialog(activity)?.dismiss()
                        AddWorkOrderRepairActivity.setPersons(activity, items)
                        activity.findViewById<TextView>(ViewIds.tv_designate).text =
                            AddWorkOrderRepairActivity.joinNames(activity, items.toMutableList())
                    }
                }
                setItems(it)
                // A person with no name is listed as an empty string instead of null.
                setDataAdapter { person -> person.name ?: "" }
            }.build())
            AddWorkOrderRepairActivity.getSendOrdersDialog(activity)?.show(activity.supportFragmentManager, "debug")
        } else {
            AddWorkOrderRepairActivity.setSkipSendOrdersDialog(activity, false)
        }
    }
}
