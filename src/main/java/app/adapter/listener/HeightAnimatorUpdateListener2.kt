/*
 * Drives a view's expand or collapse from a float animator: each frame sets the view's alpha and
 * height from the animated value and rotates an icon to match.
 */
package app.adapter.listener

import android.animation.ValueAnimator
import android.view.View

class HeightAnimatorUpdateListener2(
    val ratio: Float,
    val view: View,
    val rotatedView: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val valueAnimator: ValueAnimator = animation
        // The animator must produce Float values or this cast throws; with ratio 300 and value
        // 0.5, alpha becomes 0.5, height 150 px and rotation 90 degrees.
        val fraction = valueAnimator.animatedValue as Float
        // 透明度跟随动画值
        view.alpha = fraction
        // 高度按比例变化
        val height: Float = ratio * fraction
        val lp = view.layoutParams
        lp.height = height.toInt()
        // The view re-measures at the new height because the layout params are reassigned here;
        // changing lp in place would not request a new layout.
        view.layoutParams = lp

        // 图标旋转
        rotatedView.rotation = 180 * fraction
        view.invalidate()
    }

}
