/*
 * Shows a text label for the star rating on the evaluation screen: each whole score from 1 to 5
 * picks one string resource and writes it into the rb_content text view.
 */
package app.workorder.listeners

import android.widget.RatingBar
import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderEvaluateActivity

class EvaluateRatingChangeListener(
    private val activity: InspectOrderEvaluateActivity
): RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, v: Float, b: Boolean) {
        //评分改变
        when(v) {
            // 1 maps to the lowest label, very_dissatisfied, and each step up moves one label
            // toward very_satisfied at 5.
            1f -> {
                activity.findViewById<TextView>(ViewIds.rb_content).text =
                    activity.resources.getString(R.string.very_dissatisfied)
            }
            2f -> {
                activity.findViewById<TextView>(ViewIds.rb_content).text =
                    activity.resources.getString(R.string.dissatisfied)
            }
            3f -> {
                activity.findViewById<TextView>(ViewIds.rb_content).text =
                    activity.resources.getString(R.string.general)
            }
            4f -> {
                activity.findViewById<TextView>(ViewIds.rb_content).text =
                    activity.resources.getString(R.string.satisfied)
            }
            5f -> {
                activity.findViewById<TextView>(ViewIds.rb_content).text =
                    activity.resources.getString(R.string.very_satisfied)
            }
        }
    }
}
