/*
 * Shows a satisfaction label under the repair rating bar that matches the star value.
 */
package app.workorder.listeners

import android.widget.RatingBar
import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderEvaluateActivity

class RepairRatingChangeListener(private val activity: RepairOrderEvaluateActivity) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // The rating is matched exactly against 1 to 5, each to its own string resource; 0 or a
        // fraction such as 2.5 matches no branch and leaves the previous label in place.
        when (rating) {
            1F -> {
                activity.findViewById<TextView>(ViewIds.rb_content).text = activity.resources.getString(R.string.very_dissatisfied)
            }
            2F -> {
                activity.findViewById<TextView>(ViewIds.rb_content).text = activity.resources.getString(R.string.dissatisfied)
            }
            3F -> {
                activity.findViewById<TextView>(ViewIds.rb_content).text = activity.resources.getString(R.string.general)
            }
            4F -> {
                activity.findViewById<TextView>(ViewIds.rb_content).text = activity.resources.getString(R.string.satisfied)
            }
            5F -> {
                activity.findViewById<TextView>(ViewIds.rb_content).text = activity.resources.getString(R.string.very_satisfied)
            }
        }
    }

}
