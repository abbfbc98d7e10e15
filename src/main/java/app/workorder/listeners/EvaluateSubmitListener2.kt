/*
 * On click, submits the evaluation: the order id from the launching intent's "id" extra, the typed
 * comment, and the star rating cut to a whole number as a string, so 4.5 becomes "4".
 */
package app.workorder.listeners

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderEvaluateActivity

class EvaluateSubmitListener2(
    private val activity: MaintenanceOrderEvaluateActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val id = activity.intent.getStringExtra("id")
        activity.mViewModel.commit(
            id,
            activity.findViewById<EditText>(ViewIds.edit_evaluate).text.toString(),
            activity.findViewById<RatingBar>(ViewIds.rb_evaluate).rating.toInt().toString()
        )
    }
}
