/*
 * Turns a loaded list of device models into a multi-select dialog on the maintenance order screen,
 * kept in the activity's siteDialog field. A selection shows the highlighted names, stores the
 * chosen models in selectedProducts and clears any chosen sites.
 */
package app.workorder.listeners

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderMaintenanceActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.CommonItemMapper
import com.pelralia.siter.manager.widget.MultiSelectDialog

class MaintenanceDeviceModelObserver(
    val activity: AddWorkOrderMaintenanceActivity
) : Observer<MutableList<CommonData>> {

    override fun onChanged(list: MutableList<CommonData>) {
        // Loading is hidden on every emission, and an empty list opens no dialog.
        activity.hideLoading()
        if (list.size > 0) {
            // A dialog already held in siteDialog is dismissed before the new one replaces it.
            activity.siteDialog?.dismiss()
            val builder: MultiSelectDialog.Builder<CommonData> = MultiSelectDialog.Builder<CommonData>().apply {
                title = activity.resources.getString(R.string.please_choose_device_model)
                info = activity.resources.getString(R.string.have_choose, 0)
                // Choosing models empties the site text and selectedSites, so sites picked under
                // an earlier model choice do not carry over.
                onSelectionChanged = { _: View, list: List<CommonData> ->
                    activity.siteDialog?.dismiss()
                    activity.findViewById<TextView>(ViewIds.tv_product_model).text =
                        activity.run { list.highlightedItemNames() }
                    activity.selectedProducts = list.toMutableList()
                    activity.findViewById<TextView>(ViewIds.tv_maintenance_site).text = ""
                    activity.selectedSites = mutableListOf()
                }
                items = list
                dataAdapter = CommonItemMapper
            }

            activity.siteDialog = builder.build()
            activity.siteDialog?.show(activity.supportFragmentManager, "debug")
        }
    }
}
