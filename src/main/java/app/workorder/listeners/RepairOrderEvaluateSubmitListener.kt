/*
 * Submits a repair-order evaluation using the order id from the "id" intent extra, the typed text,
 * and the star rating sent as a string.
 */
package app.workorder.listeners

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderEvaluateActivity

class RepairOrderEvaluateSubmitListener(@JvmField val activity: RepairOrderEvaluateActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The rating is truncated to a whole number before being turned into text, so 3.5 stars is
        // sent as "3".
        activity.mViewModel.commit(
            activity.intent.getStringExtra("id"),
            activity.findViewById<EditText>(ViewIds.edit_evaluate).text.toString(),
            activity.findViewById<RatingBar>(ViewIds.rb_evaluate).rating.toInt().toString()
        )
    }
}
