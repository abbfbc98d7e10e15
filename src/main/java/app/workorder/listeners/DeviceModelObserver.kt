/*
 * Turns a loaded list of device models into a multi-select dialog on the inspection activity. When
 * models are picked, their highlighted names go into the product-model field and the selection is
 * stored on the activity. Any inspection sites chosen earlier are then cleared along with their
 * label. An empty list only hides the loading indicator.
 */
package app.workorder.listeners

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderInspectionActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.RelatedItemMapper
import com.pelralia.siter.manager.widget.MultiSelectDialog

class DeviceModelObserver(val activity: AddWorkOrderInspectionActivity) : Observer<List<CommonData>> {
    override fun onChanged(list: List<CommonData>) {
        activity.hideLoading()
        // With no models there is nothing to choose, so no dialog opens.
        if (list.isNotEmpty()) {
            // Dismiss a dialog left from an earlier emission before replacing the field, so only
            // one stays attached.
            activity.relatedDialog?.dismiss()
            activity.relatedDialog = MultiSelectDialog.Builder<CommonData>().apply {
                title = (activity.resources.getString(R.string.please_choose_device_model))
                // The counter text starts at 0 chosen.
                info = (activity.resources.getString(R.string.have_choose, 0))
                // The callback first closes the dialog, then copies the chosen items into a
                // mutable list for the activity.
                onSelectionChanged = { _: View, datas: List<CommonData> ->
                    activity.relatedDialog?.dismiss()
                    activity.findViewById<TextView>(R.id.tv_product_model).text =
                        activity.buildHighlightedNames(datas.toMutableList())
                    activity.selectedProducts = datas.toMutableList()
                    // A new device model invalidates the sites chosen before
                    activity.findViewById<TextView>(R.id.tv_inspect_site).text = ""
                    activity.selectedSites.clear()
                }
                items = list
                dataAdapter = RelatedItemMapper
            }.build()
            activity.relatedDialog?.show(
                    activity.supportFragmentManager,
                    "debug"
            )
        }
    }
}
