/*
 * Shows a satisfaction label for the evaluation rating bar, choosing one of five strings for the
 * whole ratings 1 through 5.
 */
package app.workorder.listeners

import android.widget.RatingBar
import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderEvaluateActivity

class MaintenanceRatingListener(
    private val activity: MaintenanceOrderEvaluateActivity
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // Only exact float values match. A rating of 0, or a half step such as 2.5, hits no branch
        // and leaves the previous label in place. fromUser is ignored, so ratings set in code
        // update the label too.
        when(rating) {
            1f -> activity.findViewById<TextView>(ViewIds.rb_content).text = activity.resources.getString(R.string.very_dissatisfied)
            2f -> activity.findViewById<TextView>(ViewIds.rb_content).text = activity.resources.getString(R.string.dissatisfied)
            3f -> activity.findViewById<TextView>(ViewIds.rb_content).text = activity.resources.getString(R.string.general)
            4f -> activity.findViewById<TextView>(ViewIds.rb_content).text = activity.resources.getString(R.string.satisfied)
            5f -> activity.findViewById<TextView>(ViewIds.rb_content).text = activity.resources.getString(R.string.very_satisfied)
        }
    }
}
