/*
 * Animates a view's height frame by frame while keeping the feedback list in step. Each animated
 * value is scaled to a pixel height and applied through the layout params. The RecyclerView then
 * scrolls by the growth since the last frame.
 */
package app.my.listeners

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.my.AfterSalesFeedbackDetailListActivity

class ExpandAnimationUpdateListener(
    private val activity: AfterSalesFeedbackDetailListActivity,
    private val scaleFactor: Float,
    private val animatedView: View
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * This is never reset, so reusing the instance would measure the first frame from the previous
     * run's final height.
     */
    private var lastHeight = 0

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        val animatedValue = animation!!.animatedValue as Float
        // For example, a value of 0.5 with scaleFactor 400 gives 200 px. If the last frame was
        // 150, the list scrolls 50. Conversion truncates toward zero.
        val height = (animatedValue * scaleFactor).toInt()
        val params = animatedView.layoutParams
        params.height = height
        animatedView.layoutParams = params
        // Scrolls by the change in height since the previous frame.
        activity.findViewById<RecyclerView>(ViewIds.recyclerView).scrollBy(0, height - lastHeight)
        lastHeight = height
        animatedView.invalidate()
    }

}
