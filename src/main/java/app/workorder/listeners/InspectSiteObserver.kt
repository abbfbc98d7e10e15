/*
 * Turns a loaded list of inspection sites into a multi-select dialog on the inspection activity.
 * Chosen sites are written as highlighted names into the site field and stored on the activity's
 * selectedSites. An empty list only hides the loading indicator and opens nothing.
 */
package app.workorder.listeners

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderInspectionActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.DesignateItemMapper
import com.pelralia.siter.manager.widget.MultiSelectDialog

class InspectSiteObserver(val activity: AddWorkOrderInspectionActivity) : Observer<List<CommonData>> {
    override fun onChanged(list: List<CommonData>) {
        activity.hideLoading()
        // Only a non-empty list replaces the dialog, so an empty result leaves the earlier
        // selection untouched.
        if (list.isNotEmpty()) {
            // Dismiss any dialog still open from an earlier emission before the field is
            // overwritten.
            activity.designateDialog?.dismiss()
            activity.designateDialog = MultiSelectDialog.Builder<CommonData>().apply {
                title = (activity.resources.getString(R.string.please_choose_inspect_sites))
                info = (activity.resources.getString(R.string.have_choose, 0))
                // Unlike the device-model dialog, this one clears nothing else, because sites
                // depend on models and not the other way round.
                onSelectionChanged = { _: View, datas: List<CommonData> ->
                    activity.designateDialog?.dismiss()
                    activity.findViewById<TextView>(R.id.tv_inspect_site).text =
                        activity.buildHighlightedNames(datas.toMutableList())
                    activity.selectedSites = datas.toMutableList()
                }
                items = list
                dataAdapter = DesignateItemMapper
            }.build()
            activity.designateDialog?.show(
                    activity.supportFragmentManager,
                    "debug"
            )
        }
    }
}
