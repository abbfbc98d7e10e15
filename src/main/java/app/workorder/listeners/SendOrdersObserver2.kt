package app.workorder.listeners

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderMaintenanceActivity
import com.pelralia.siter.manager.widget.SendOrdersDialog

/**
 * 任务下发弹窗回调
 * */
class SendOrdersObserver2(private val activity: AddWorkOrderMaintenanceActivity) : Observer<List<SendOrdersPersonData>> {

    /**
     * When the ready flag is set, this emission only clears it and shows nothing; otherwise
     * loading ends and a new picker dialog replaces the stored one.
     */
    override fun onChanged(personList: List<SendOrdersPersonData>) {
        //任务下发
        if (!AddWorkOrderMaintenanceActivity.isReady(activity)) {
            AddWorkOrderMaintenanceActivity.hideLoading(activity)
            // Any dialog already stored is dismissed first so that two pickers never stack.
            AddWorkOrderMaintenanceActivity.getPersonDialog(activity)?.dismiss()
            val builder = SendOrdersDialog.Builder()
            builder.apply {
                setTitle(activity.resources.getString(R.string.send_orders))
                // The subtitle starts at a count of zero.
                setSubtitle(activity.resources.getString(R.string.have_choose, 0))
                setOnConfirm { _: View, list: List<SendOrdersPersonData> ->
                    if (list.isNotEmpty()) {
                        AddWorkOrderMaintenanceActivity.setSelectedPersons(activity, list.toMutableList())
                        val tvHavePepole = activity.findViewById<TextView>(R.id.tv_designate)
                        tvHavePepole.text = AddWorkOrderMaintenanceActivity.buildHighlightedPersonNames(activity, list.toMutableList())
                        AddWorkOrderMaintenanceActivity.getPersonDialog(activity)?.dismiss()
                    }
                }
                setItems(personList)
                setDataAdapter(AddWorkOrderMaintenanceActivity.StartObserveDataAdapter)
            }
            (activity).apply { AddWorkOrderMaintenanceActivity.setPersonDialog(this,builder.build()) }

            AddWorkOrderMaintenanceActivity.getPersonDialog(activity)?.show(activity.supportFragmentManager, "debug")
        } else AddWorkOrderMaintenanceActivity.setReady(activity,false)
    }
}
