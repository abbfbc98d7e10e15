/*
 * On click, checks the name and phone fields, then sends both to the view-model call picked by the
 * activity's action code.
 */
package app.ui.project.listeners

import android.view.View
import android.widget.EditText
import app.common.util.log
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.project.ProjectNotifierAddActivity

class ProjectNotifierAddClickListener(val activity: ProjectNotifierAddActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        when {
            // Checks run in order, so an empty name is reported before the phone, and text is read
            // only once both fields pass.
            activity.findViewById<EditText>(ViewIds.edit_name).length() <= 0 -> log(activity.getString(R.string.name_is_empty))
            activity.findViewById<EditText>(ViewIds.edit_phone).length() <= 0 -> log(activity.getString(R.string.phone_is_empty))
            else -> {
                val name = activity.findViewById<EditText>(ViewIds.edit_name).text.toString()
                val phone = activity.findViewById<EditText>(ViewIds.edit_phone).text.toString()
                // Codes 1 and 3 add under parentId, or an empty string when it is null. Codes 2
                // and 4 edit the record given by id. Code 0 only logs, and any other code does
                // nothing.
                when (activity.action) {
                    0 -> log("error_action")
                    1 -> activity.mViewModel.addProjectNotifier(activity.parentId ?: "", name, phone)
                    2 -> activity.mViewModel.editProjectNotifier(activity.id, name, phone)
                    3 -> activity.mViewModel.addDeviceNotifier(activity.parentId ?: "", name, phone)
                    4 -> activity.mViewModel.editDeviceNotifier(activity.id, name, phone)
                }
            }
        }
    }

}
