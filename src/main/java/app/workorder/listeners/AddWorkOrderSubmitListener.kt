/*
 * Submits a new maintenance work order through mViewModel.create once activity.check() passes,
 * with the same designateText, remark, product codes and site codes in each branch. Only the
 * assignee argument depends on sendMode.
 */
package app.workorder.listeners

import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.resources.ViewIds
import app.common.util.AppPrefs
import app.common.util.log
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.MineUserInfoData
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderMaintenanceActivity
import com.google.gson.Gson

/**
 * Submits a new maintenance work order only when isFormFilled passes. Otherwise it logs the
 * missing-info message and shows it as a toast.
 */
class AddWorkOrderSubmitListener(val activity: AddWorkOrderMaintenanceActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.check()) {
            // A sendMode of 0 sends the joined ids of selectedPersons, and 1 sends the logged-in
            // user's id. Any other value does nothing, and no loading indicator is shown.
            when (activity.sendMode) {
                0 ->{
                    activity.showLoading()
                    activity.mViewModel.create(
                        activity.designateText,
                        activity.findViewById<EditText>(ViewIds.tv_remark).text.toString(),
                        activity.run { selectedPersons.joinIds() },
                        activity.run { selectedProducts.joinCodes() },
                        activity.run { selectedSites.joinCodes() }
                    )
                }
                1 -> {
                    activity.showLoading()
                    // The user's id comes from the JSON stored in AppPrefs.userInfo, which Gson
                    // parses into MineUserInfoData on every click.
                    activity.mViewModel.create(
                        activity.designateText,
                        activity.findViewById<EditText>(ViewIds.tv_remark).text.toString(),
                        Gson().fromJson(AppPrefs.instance.userInfo, MineUserInfoData::class.java).id,
                        activity.run { selectedProducts.joinCodes() },
                        activity.run { selectedSites.joinCodes() }
                    )
                }
            }
        } else {
            log(activity.resources.getString(R.string.info_null))
            Toast.makeText(activity, R.string.info_null, Toast.LENGTH_SHORT).show()
        }
    }
}
