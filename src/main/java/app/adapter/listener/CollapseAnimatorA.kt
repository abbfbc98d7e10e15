/*
 * On each animation frame, sets the view's height to ratio times the animated Float and redraws
 * it, then hides the view with GONE once the value is exactly zero.
 */
package app.adapter.listener

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class CollapseAnimatorA(
    val ratio: Float,
    val view: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values or this cast throws.
        val value = animator.animatedValue as Float
        val h = ratio * value
        val param: ViewGroup.LayoutParams = view.layoutParams
        // toInt truncates, so ratio 300 and value 0.4 give 120.0 and a height of 120.
        param.height = h.toInt()
        view.layoutParams = param
        view.invalidate()
        if (value == 0f) {
            view.visibility = View.GONE
        }
    }
}
