/*
 * Maps the rating bar's value to a descriptive text under the stars, from very dissatisfied at one
 * star to very satisfied at five.
 */
package app.workorder.listeners

import android.widget.RatingBar
import android.widget.TextView
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderEvaluateActivity
import app.resources.ViewIds

class InstallOrderRatingListener(private val activity: InstallOrderEvaluateActivity) :
    RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(
        ratingBar: RatingBar?,
        rating: Float,
        fromUser: Boolean
    ) {
        // Only whole ratings 1 to 5 match, so a value such as 2.5 or 0 leaves the previous text
        // unchanged; fromUser is not checked, so changes made in code update the text too.
        when(rating) {
            1F -> {activity.findViewById<TextView>(ViewIds.rb_content).text = activity.resources.getString(R.string.very_dissatisfied)}
            2F -> {activity.findViewById<TextView>(ViewIds.rb_content).text = activity.resources.getString(R.string.dissatisfied)}
            3F -> {activity.findViewById<TextView>(ViewIds.rb_content).text = activity.resources.getString(R.string.general)}
            4F -> {activity.findViewById<TextView>(ViewIds.rb_content).text = activity.resources.getString(R.string.satisfied)}
            5F -> {activity.findViewById<TextView>(ViewIds.rb_content).text = activity.resources.getString(R.string.very_satisfied)}
        }
    }
}
