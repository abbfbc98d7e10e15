package app.workorder.listeners

import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderActivity
import app.common.util.log
import app.resources.ViewIds

/**
 * 提交的点击事件
 */
class InspectOrderSubmitClickListener(private val activity: InspectOrderActivity): View.OnClickListener {
    override fun onClick(v: View) {
        // Submits only when every status is done; otherwise the info_null text is logged and shown, and
        // nothing is sent.
        if (activity.allStatusesDone()) {
            activity.mViewModel.Apply(
                activity.intent.getStringExtra("id"),
                activity.findViewById<EditText>(ViewIds.edit_remark).text.toString()
            )
        } else {
            log(activity.resources.getString(R.string.info_null))
            Toast.makeText(activity, R.string.info_null, Toast.LENGTH_SHORT).show()
        }
    }
}
