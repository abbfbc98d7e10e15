/*
 * Submits an evaluation on click: the intent's "id" extra, the typed text and the star rating go
 * to the view model's commit, with the rating truncated to a whole-number string (3.5 gives "3").
 */
package app.workorder.listeners

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderEvaluateActivity

class EvaluateSubmitClickListener(
    private val activity: InstallOrderEvaluateActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.mViewModel.commit(
            activity.intent.getStringExtra("id"),
            activity.findViewById<EditText>(ViewIds.edit_evaluate).text.toString(),
            activity.findViewById<RatingBar>(ViewIds.rb_evaluate).rating.toInt().toString()
        )
    }
}
