/*
 * A per-frame listener that resizes the view to ratio times the animated Float and sets it to GONE
 * when the animated value lands exactly on 0f.
 */
package app.adapter.listener

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class CollapseAnimatorB(
    val ratio: Float,
    val view: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        val h = ratio * value
        val param: ViewGroup.LayoutParams = view.layoutParams
        param.height = h.toInt()
        view.layoutParams = param
        view.invalidate()
        // The check uses exact equality, so the view is hidden only if the final frame is exactly
        // 0f. A value such as 0.001f leaves it visible with height 0.
        if (value == 0f) {
            view.visibility = View.GONE
        }
    }
}
