/*
 * Sets a view's layout height from a running ValueAnimator on every frame, then reassigns the
 * params so the new height takes effect.
 */
package app.adapter.listener

import android.animation.ValueAnimator
import android.view.View

class HeightAnimatorUpdateListener(val scale: Float, val target: View): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator?) {
        val cur = animator?.animatedValue
        val layoutParams = target.layoutParams
        // The height is the animated value times scale, truncated to an Int, so 0.5 × 300f gives
        // 150.
        layoutParams.height = (cur as Float * scale).toInt()
        target.layoutParams = layoutParams
        target.invalidate()
    }
}
