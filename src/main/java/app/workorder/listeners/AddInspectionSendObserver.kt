/*
 * Turns each list of assignable persons into a person-picker dialog for a new inspection work
 * order and writes the confirmed choice back into the activity. The picker is shown only when the
 * activity's enabled flag is false. The confirmed persons are stored in
 * activity.sendOrdersPersons, and their names are rendered into the designate field.
 */
package app.workorder.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderInspectionActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.PersonToItemMapper
import com.pelralia.siter.manager.widget.SendOrdersDialog

/**
 * 添加巡检工单派单人员列表观察者。
 * 收到可派单人员后弹出派单对话框，选中人员后显示在指派栏中。
 */
class AddInspectionSendObserver(private val activity: AddWorkOrderInspectionActivity) : Observer<List<SendOrdersPersonData>> {
    override fun onChanged(list: List<SendOrdersPersonData>) {
        // While enabled is true, an update only resets the flag to false and opens nothing, so the
        // next update is the one that shows the dialog.
        if(!activity.enabled){
            activity.hideLoading()
            // Any earlier dialog is dismissed first, so a repeated emission replaces the picker
            // instead of stacking a second one.
            activity.sendOrdersDialog?.dismiss()
            val builder = SendOrdersDialog.Builder<SendOrdersPersonData>()
            val sendOrders=activity.resources.getString(R.string.send_orders)
            builder.title = sendOrders
            // The subtitle starts with a count of zero chosen persons.
            val destroy=activity.resources.getString(R.string.have_choose, 0)
            builder.subtitle = destroy
            // An empty selection does nothing, so the dialog stays open and the previous
            // sendOrdersPersons is kept.
            builder.onConfirm = { _, strings ->
                if (strings.isNotEmpty()) {
                    activity.sendOrdersPersons = strings.toMutableList()
                    activity.findViewById<TextView>(ViewIds.tv_designate).text = activity.buildPersonNameSpan(strings.toMutableList())
                    activity.sendOrdersDialog?.dismiss()
                }
            }
            builder.items = list
            builder.dataAdapter = PersonToItemMapper
            activity.sendOrdersDialog = builder.build()
            // The dialog is a fragment shown through supportFragmentManager under the tag "debug".
            activity.sendOrdersDialog?.show(activity.supportFragmentManager, "debug")
        }else{
            activity.enabled=false
        }
    }
}
