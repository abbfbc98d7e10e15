/*
 * Clicking submit checks the form through the activity. A complete form shows the loading state
 * and sends selectedIds, the remark text and the device number to mViewModel.create. The fourth
 * argument depends on mode, and every value is read from the activity at click time.
 */
package app.workorder.listeners

import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.common.util.AppPrefs
import app.common.util.log
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.MineUserInfoData
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderRepairActivity
import com.google.gson.Gson

class AddRepairClickListener(val activity: AddWorkOrderRepairActivity):View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.isInputComplete()) {
            when(activity.mode){
                // Mode 1 sends the id of the user whose info AppPrefs stores as JSON, parsed by
                // Gson into MineUserInfoData.
                1 -> {
                    activity.showLoading()
                    activity.mViewModel.create(activity.selectedIds ,activity.findViewById<EditText>(ViewIds.edit_remark).text.toString() ,
                        activity.findViewById<EditText>(ViewIds.edit_device_number).text.toString() ,Gson().fromJson(AppPrefs.getUserInfo(), MineUserInfoData::class.java).id)
                }
                // Mode 0 sends the ids that getPersonIds builds from a fresh mutable copy of
                // persons. Any other mode does nothing, with no loading and no toast.
                0 -> {
                    activity.showLoading()
                    activity.mViewModel.create(activity.selectedIds ,activity.findViewById<EditText>(ViewIds.edit_remark).text.toString() ,
                        activity.findViewById<EditText>(ViewIds.edit_device_number).text.toString() ,activity.getPersonIds(activity.persons.toMutableList()))
                }
            }
        } else {
            // An invalid form is logged and shown as a toast; nothing is sent.
            log(activity.resources.getString(R.string.info_null))
            Toast.makeText(activity, R.string.info_null, Toast.LENGTH_SHORT).show()
        }

    }

}
