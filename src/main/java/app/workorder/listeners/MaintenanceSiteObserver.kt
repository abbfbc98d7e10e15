/*
 * Turns a loaded list of maintenance sites into a multi-select dialog, kept in the activity's
 * productDialog field. A selection shows the highlighted site names and stores them in
 * selectedSites. Unlike the device model dialog, it leaves selectedProducts unchanged.
 */
package app.workorder.listeners

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderMaintenanceActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.CommonSiteItemMapper
import com.pelralia.siter.manager.widget.MultiSelectDialog

class MaintenanceSiteObserver(
    val activity: AddWorkOrderMaintenanceActivity
) : Observer<MutableList<CommonData>> {

    override fun onChanged(list: MutableList<CommonData>) {
        // Loading is hidden on every emission, and an empty list opens no dialog.
        activity.hideLoading()
        if (list.size > 0) {
            // A dialog already held in productDialog is dismissed before the new one replaces it.
            activity.productDialog?.dismiss()

            val builder: MultiSelectDialog.Builder<CommonData> = MultiSelectDialog.Builder<CommonData>().apply {
                title = activity.resources.getString(R.string.please_choose_maintenance_sites)
                info = activity.resources.getString(R.string.have_choose, 0)
                // The dialog is dismissed before the view and selectedSites are updated. Each
                // selection replaces the earlier list instead of adding to it.
                onSelectionChanged = { _: View, list: List<CommonData> ->
                    activity.productDialog?.dismiss()
                    activity.findViewById<TextView>(ViewIds.tv_maintenance_site).text =
                        activity.run { list.highlightedItemNames() }

                    activity.selectedSites = list.toMutableList()
                }
                items = list
                dataAdapter = CommonSiteItemMapper
            }

            activity.productDialog = builder.build()
            activity.productDialog?.show(activity.supportFragmentManager, "debug")
        }
    }
}
