/*
 * Draws a background ring and a progress arc inside the padded area. setMax and setProgress store
 * their value and post a CircleAnimationRunnable to the view. runAnimation cancels any running
 * animator, then animates fraction from 0 to 1 over 800 ms and redraws on every frame. onDraw
 * scales the arc by fraction, so the arc grows from empty. Any running animator is cancelled when
 * the view leaves the window.
 */
package com.pelralia.siter.manager.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.dialog.listener.CircleAnimationRunnable
import com.pelralia.siter.manager.R

/**
 * A ring that fills clockwise from the top to progress out of max, sweeping in whenever either
 * changes. With max 0 only the background ring shows.
 */
class CircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var max = 0
    private var progress = 0
    /**
     * Starts at 1, so the arc is drawn in full before any animation has run.
     */
    private var fraction = 1f
    private var animator: ValueAnimator? = null
    private val ringWidth = 8 * resources.displayMetrics.density
    private val oval = RectF()

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        color = ContextCompat.getColor(context, R.color.colorBackgound)
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.blue)
    }

    fun setMax(max: Int) {
        this.max = max
        post(CircleAnimationRunnable(this))
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        post(CircleAnimationRunnable(this))
    }

    fun setProgressBackgroundColor(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // One ring width is taken off so the stroke, centred on the oval's edge, stays inside the
        // padding. For example, 100 px of content and an 8 px ring give a 92 px oval whose stroke
        // reaches out exactly 50 px from the centre.
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) - ringWidth
        if (size <= 0) return
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2)
        canvas.drawArc(oval, 0f, 360f, false, backgroundPaint)
        if (max > 0 && progress > 0) {
            // Progress above max is capped at max. For example, progress 3 of max 4 at fraction
            // 0.5 sweeps 360 × 3 / 4 × 0.5 = 135 degrees clockwise from twelve o'clock.
            val sweep = 360f * progress.coerceAtMost(max) / max * fraction
            canvas.drawArc(oval, -90f, sweep, false, progressPaint)
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Restarts the sweep from empty to the current progress.
         */
        @JvmStatic
        fun runAnimation(view: CircleView) {
            // Cancelling first keeps back-to-back setMax and setProgress calls from running two
            // animators on the same fields.
            view.animator?.cancel()
            view.animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 800
                addUpdateListener {
                    view.fraction = it.animatedValue as Float
                    view.invalidate()
                }
                start()
            }
        }
    }
}
