/*
 * Shows a project picker once the project list arrives, replacing any dialog already open with a
 * fresh SelectDialog that lists each project by name. Picking a project writes its name into the
 * related-project field and stores its code in the activity's designateText. It also clears the
 * product-model and maintenance-site fields and resets selectedProducts and selectedSites, so
 * products and sites chosen under an earlier project are dropped.
 */
package app.workorder.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OverviewProjectData
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderMaintenanceActivity
import com.pelralia.siter.manager.widget.SelectDialog

class AddWorkOrderProjectObserver(val activity: AddWorkOrderMaintenanceActivity) : Observer<List<OverviewProjectData>>{

    override fun onChanged(result: List<OverviewProjectData>?) {
        // The loading indicator is hidden before the size check, so it clears even when the list
        // is empty.
        activity.hideLoading()
        // A null list throws here; an empty list shows no dialog.
        if (result!!.size > 0) {
            activity.projectDialog?.dismiss()
            activity.projectDialog = (
                SelectDialog.Builder<OverviewProjectData>().apply {
                    title = activity.resources.getString(R.string.choose_project)
                    // The dialog closes on any pick; a null selection changes nothing else.
                    itemBinder = { _, selected ->
                        activity.projectDialog?.dismiss()
                        selected?.let {
                            activity.findViewById<TextView>(ViewIds.tv_related_project).text = it.name
                            activity.designateText = it.code
                            activity.findViewById<TextView>(ViewIds.tv_product_model).text = ""
                            activity.findViewById<TextView>(ViewIds.tv_maintenance_site).text = ""
                            activity.selectedProducts = mutableListOf()
                            activity.selectedSites = mutableListOf()
                        }
                    }
                    items = result
                    // Each project is wrapped in an Item labelled with its name and carrying the
                    // project itself.
                    dataAdapter = { SelectDialog.Item(false, it.name, it) }
                }.build())
            activity.projectDialog?.show(activity.supportFragmentManager, "debug")
        }

    }

}
