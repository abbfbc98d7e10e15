/*
 * Per animation frame, uses the animated float to set the view's alpha, its height as ratio times
 * value, and an icon rotation of 180 degrees times value.
 */
package app.adapter.listener

import android.animation.ValueAnimator
import android.view.View

class HeightAnimatorUpdateListener22 (
    val view: View,
    val ratio: Float,
    val rotateView: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        view.alpha = value
        // toInt truncates, so ratio 99 at value 0.5 gives a height of 49, not 50.
        val height = (ratio * value).toInt()
        val lp = view.layoutParams
        rotateView.rotation = 180 * value
        lp.height = height
        view.layoutParams = lp
        view.invalidate()
    }

}
