/*
 * A per-frame listener that sets the view's layout height to ratio times the animated Float and
 * invalidates it. Unlike the collapse listeners, it never changes visibility.
 */
package app.adapter.listener

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class HeightAnimator(
    val ratio: Float,
    val view: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        val h = ratio * value
        val param: ViewGroup.LayoutParams = view.layoutParams
        param.height = h.toInt()
        // Reassigning the params makes the view request a new layout. Changing the height field
        // alone would not resize it.
        view.layoutParams = param
        view.invalidate() // 刷新
    }

}
