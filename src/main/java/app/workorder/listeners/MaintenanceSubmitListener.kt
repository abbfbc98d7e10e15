/*
 * Submits the maintenance order on click. It sends the intent's "id" and the remark text to the
 * view model.
 */
package app.workorder.listeners

import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.common.util.log
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderActivity

class MaintenanceSubmitListener(
        private val activity: MaintenanceOrderActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
       // Submits only when every site is complete; otherwise it logs and shows a message and sends
       // nothing.
       if (activity.allSitesCompleted()) {
            // This apply is the view model's own two-argument method, not Kotlin's scope function,
            // which takes only a lambda.
            activity.mViewModel.apply(
                activity.intent.getStringExtra("id"),
                activity.findViewById<EditText>(ViewIds.edit_remark).text.toString()
            )
        } else {
            log(activity.resources.getString(R.string.info_null))
            Toast.makeText(activity, R.string.info_null, Toast.LENGTH_SHORT).show()
        }
    }
}
