/*
 * Shows a project picker for each non-empty project list, replacing any open picker, and hides the
 * loading indicator on every update. Choosing a project writes its name to the project field,
 * stores its code as the activity's selectedIds, and blanks the device state, addresses, room
 * number, fault time and device number, so nothing shown on the form belongs to the earlier
 * project.
 */
package app.workorder.listeners

import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OverviewProjectData
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderRepairActivity
import com.pelralia.siter.manager.widget.SelectDialog
import app.resources.ViewIds

class AddWorkOrderRepairProjectObserver(private val activity: AddWorkOrderRepairActivity) :
    Observer<List<OverviewProjectData>> {
    override fun onChanged(it: List<OverviewProjectData>) {
            activity.hideLoading()
            if (it.isNotEmpty()) {
                activity.projectDialog?.dismiss()
                activity.projectDialog = (SelectDialog.Builder<OverviewProjectData>().apply {
                    title = activity.resources.getString(R.string.choose_project)
                    itemBinder = { _, item ->
                        activity.projectDialog?.dismiss()

                        item?.let {
                            activity.findViewById<TextView>(ViewIds.tv_subordinate_to_the_project).text = item.name
                            // The project's code, not its name, is what the activity keeps as the
                            // selection.
                            activity.selectedIds = item.code
                            activity.findViewById<TextView>(ViewIds.tv_device_state).text = ""
                            activity.findViewById<TextView>(ViewIds.tv_device_state_content).text = ""
                            activity.findViewById<TextView>(ViewIds.tv_location_address).text = ""
                            activity.findViewById<TextView>(ViewIds.tv_install_address).text = ""
                            activity.findViewById<TextView>(ViewIds.tv_room_number).text = ""
                            activity.findViewById<TextView>(ViewIds.tv_time_of_fault).text = ""
                            activity.findViewById<EditText>(ViewIds.edit_device_number).setText("")
                        }
                    }
                    items = it
                    // Items start unselected and are labelled by project name.
                    dataAdapter = { project -> SelectDialog.Item(false, project.name, project) }
                }.build())
                activity.projectDialog?.show(activity.supportFragmentManager, "debug")
            }
        }
}
