/*
 * Turns a loaded project list into a project picker for AddWorkOrderInspectionActivity. It stores
 * the dialog in activity.projectDialog, and picking a project resets the product and site choices
 * that depend on it.
 */
package app.workorder.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OverviewProjectData
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderInspectionActivity
import com.pelralia.siter.manager.widget.SelectDialog

class ProjectListObserver constructor(val activity:AddWorkOrderInspectionActivity):Observer<List<OverviewProjectData>> {

    override fun onChanged(t: List<OverviewProjectData>) {
        // Loading is hidden even for an empty list. In that case no dialog is built, and any
        // earlier dialog is left as it is.
        activity.hideLoading()

        if (t.size > 0) {
            // The previous dialog is dismissed before the field is overwritten, so a repeated
            // emission does not leave it on screen.
            activity.projectDialog?.dismiss()

            val builder = SelectDialog.Builder<OverviewProjectData>()
            builder.title = activity.resources.getString(R.string.choose_project)
            // The lambda dismisses the dialog. For a non-null item, it shows the name, stores the
            // code in activity.remark for the later create call, and clears both labels and both
            // selections.
            builder.itemBinder = { itemView, item ->
                activity.projectDialog?.dismiss()
                // A new project invalidates the chosen products and sites.
                item?.run {
                    activity.findViewById<TextView>(ViewIds.tv_related_project).text = name
                    activity.remark = code

                    activity.findViewById<TextView>(ViewIds.tv_product_model).text = ""

                    activity.findViewById<TextView>(ViewIds.tv_inspect_site).text = ""

                    activity.selectedProducts.clear()
                    activity.selectedSites.clear()
                }
            }
            builder.items = t
            // Each project becomes an Item labelled with its name and carrying the project itself.
            builder.dataAdapter = { item -> SelectDialog.Item(false, item.name, item) }
            activity.projectDialog = builder.build()
            activity.projectDialog?.show(activity.supportFragmentManager,"debug")
        }
    }
}
