/*
 * Submits the inspection work-order form of AddWorkOrderInspectionActivity when it is complete.
 * After isFormFilled passes, it shows loading and calls mViewModel.create with activity.remark
 * (ProjectListObserver sets this to the chosen project's code), the text typed in tv_remark, an
 * assignee value, and the joined product and site codes. designateMode decides the assignee: 0
 * joins the ids of sendOrdersPersons, and 1 uses the current user's id. An incomplete form logs
 * and toasts info_null instead.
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
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderInspectionActivity
import com.google.gson.Gson

class AddOrderSubmitClickListener constructor(val activity: AddWorkOrderInspectionActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {

        // Nothing is sent until the form is filled. Otherwise the message is logged and shown.
        if(activity.isFormFilled()){
            // A designateMode other than 0 or 1 matches no branch, so the click shows no loading
            // and sends nothing.
            when(activity.designateMode){
                0 -> {

                    activity.showLoading()

                    // Each selection collection is copied with toMutableList before it is joined,
                    // so the activity's own collections go to the join helpers only as copies.
                    activity.mViewModel.create(
                    activity.remark,
                    activity.findViewById<EditText>(ViewIds.tv_remark).text.toString(),
                    activity.joinPersonIds(activity.sendOrdersPersons.toMutableList()),
                    activity.joinCodes(activity.selectedProducts.toMutableList()),
                    activity.joinCodes(activity.selectedSites.toMutableList()))
            }
                // The assignee id is parsed from the user info JSON stored in AppPrefs again on
                // each click.
                1 -> {

                activity.showLoading()

                // Assigned to the current user.
                activity.mViewModel.create(activity.remark,
                    activity.findViewById<EditText>(ViewIds.tv_remark).text.toString(),
                    Gson().fromJson(AppPrefs.instance.userInfo,
                        MineUserInfoData::class.java).id,
                    activity.joinCodes(activity.selectedProducts.toMutableList()),
                    activity.joinCodes(activity.selectedSites.toMutableList()))
                }
            }
            }else{

            log(activity.resources.getString(R.string.info_null))
            Toast.makeText(activity, R.string.info_null, Toast.LENGTH_SHORT).show()
        }
    }
}
