package app.workorder.listeners

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderMaintenanceActivity
import com.pelralia.siter.manager.widget.MultiSelectDialog

/**
 * Opens a multi-select maintenance site dialog. An empty list only hides loading.
 */
class MaintenanceSiteObserver(
    val activity: AddWorkOrderMaintenanceActivity
) : Observer<MutableList<CommonData>> {

    override fun onChanged(list: MutableList<CommonData>) {
        activity.hideLoading()
        if (list.size > 0) {
            // This dialog is held in the product dialog slot, so any dialog already there is
            // dismissed before the slot is replaced.
            activity.getProductDialog()?.dismiss()

            val builder: MultiSelectDialog.Builder<CommonData> = MultiSelectDialog.Builder<CommonData>()
                .setTitle(activity.resources.getString(R.string.please_choose_maintenance_sites))
                .setInfo(activity.resources.getString(R.string.have_choose, 0))
                .setOnSelectionChanged { _: View, list: List<CommonData> ->
                    activity.getProductDialog()?.dismiss()
                    activity.findViewById<TextView>(ViewIds.tv_maintenance_site).text =
                        activity.buildHighlightedCommonNames(list.toMutableList())

                    // Choosing sites leaves the selected device models untouched.
                    activity.setSelectedSites(list.toMutableList())
                }
                .setItems(list)
                .setDataAdapter(SiteAdapter())

            activity.setProductDialog(builder.build())
            activity.getProductDialog()?.show(activity.supportFragmentManager, "debug")
        }
    }
}
