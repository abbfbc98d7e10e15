package app.my.listeners

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.my.AfterSalesFeedbackDetailListActivity

class ExpandAnimationUpdateListenerAlt(
    private val activity: AfterSalesFeedbackDetailListActivity,
    private val scaleFactor: Float,
    private val animatedView: View
) : ValueAnimator.AnimatorUpdateListener {
    // The collapse starts from the full height, so the first frame's difference is small.
    private var lastHeight = scaleFactor.toInt()

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        val animatedValue = animation!!.animatedValue as Float
        // The height is the animated value scaled by scaleFactor, e.g. 0.25 × 800 = 200 px,
        // truncated toward zero.
        val height = (animatedValue * scaleFactor).toInt()
        val params = animatedView.layoutParams
        params.height = height
        animatedView.layoutParams = params
        // Each frame scrolls the list by the difference in height from the last frame.
        activity.findViewById<RecyclerView>(ViewIds.recyclerView).scrollBy(0, height - lastHeight)
        lastHeight = height
        animatedView.invalidate()
    }

}
