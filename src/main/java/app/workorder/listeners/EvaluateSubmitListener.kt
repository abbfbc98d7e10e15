/*
 * On submit, collects the work-order id from the launching intent, the typed comment and the star
 * rating, and passes all three to the view model's commit.
 */
package app.workorder.listeners

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderEvaluateActivity

class EvaluateSubmitListener(
    private val activity: InspectOrderEvaluateActivity
): View.OnClickListener {
    override fun onClick(v: View) {
        //提交评价
        val id = activity.intent.getStringExtra("id")!!
        val inputContent = activity.findViewById<EditText>(ViewIds.edit_evaluate).text.toString()
        // toInt drops any fraction, so 3.5 stars is sent as "3".
        val rate = activity.findViewById<RatingBar>(ViewIds.rb_evaluate).rating.toInt()
        activity.mViewModel.commit(id, inputContent, rate.toString())
    }
}
