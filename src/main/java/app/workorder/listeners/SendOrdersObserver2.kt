/*
 * Opens the task-dispatch dialog on the maintenance work-order screen each time a person list
 * arrives, unless the activity's ready flag is set. Confirmed people are saved in selectedPersons,
 * and their highlighted names are shown in the designate field.
 */
package app.workorder.listeners

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderMaintenanceActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.SendOrdersItemMapper
import com.pelralia.siter.manager.widget.SendOrdersDialog

/**
 * 任务下发弹窗回调
 * */
class SendOrdersObserver2(private val activity: AddWorkOrderMaintenanceActivity) : Observer<List<SendOrdersPersonData>> {

    /**
     * When ready is true, this emission is skipped and ready is reset to false, so only the next
     * list opens the dialog.
     */
    override fun onChanged(personList: List<SendOrdersPersonData>) {
        //任务下发
        if (!activity.ready) {
            activity.hideLoading()
            // Any dialog that is already open is dismissed before the new one replaces it in
            // personDialog.
            activity.personDialog?.dismiss()
            val builder = SendOrdersDialog.Builder<SendOrdersPersonData>()
            builder.apply {
                title = activity.resources.getString(R.string.send_orders)
                subtitle = activity.resources.getString(R.string.have_choose, 0)
                onConfirm = { _: View, list: List<SendOrdersPersonData> ->
                    if (list.isNotEmpty()) {
                        activity.selectedPersons = list.toMutableList()
                        val tvHavePepole = activity.findViewById<TextView>(R.id.tv_designate)
                        tvHavePepole.text = activity.run { list.highlightedNames() }
                        activity.personDialog?.dismiss()
                    }
                }
                items = personList
                dataAdapter = SendOrdersItemMapper
            }
            (activity).apply { personDialog = builder.build() }

            // The dialog is shown under the tag "debug" through the activity's support fragment
            // manager.
            activity.personDialog?.show(activity.supportFragmentManager, "debug")
        } else activity.ready = false
    }
}
