/*
 * Turns a loaded list of power source options into a single-choice SelectDialog on the gateway
 * edit screen. Picking an item shows its name and stores its code in pendingName.
 */
package app.workorder.listeners

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.ui.activitys.workOrder.CommonDataItemMapper
import com.pelralia.siter.manager.ui.activitys.workOrder.EditGatewayActivity
import com.pelralia.siter.manager.widget.SelectDialog

class ElectricSourceObserver(
    val activity: EditGatewayActivity
) : Observer<MutableList<CommonData>> {

    override fun onChanged(list: MutableList<CommonData>) {
        // Loading is hidden on every emission, including an empty list, which opens no dialog.
        activity.hideLoading()
        if (list.size > 0) {
            //显示电源选择dialog
            val builder: SelectDialog.Builder<CommonData> = SelectDialog.Builder<CommonData>().apply {
                title = activity.resources.getString(R.string.choose_electric)
                // The dialog held in selectDialog is dismissed first. The !! means the picked item
                // is assumed non-null.
                itemBinder = { _: View, t: CommonData? ->
                    activity.selectDialog?.dismiss()
                    activity.findViewById<TextView>(ViewIds.tv_electric_source).text = t!!.name
                    activity.pendingName = t.code
                }
                items = list
                dataAdapter = CommonDataItemMapper
            }
            // The dialog is kept on the activity so that the item callback above can dismiss it.
            activity.selectDialog = builder.build()
            activity.selectDialog?.show(activity.supportFragmentManager, "debug")
        }
    }
}
