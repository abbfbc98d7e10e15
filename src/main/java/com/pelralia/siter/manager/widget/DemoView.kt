/*
 * Draws a list of points as small stroked dots. setData replaces the list and calls invalidate, so
 * the next onDraw paints every point with a freshly picked color and logs how long the pass took.
 */
package com.pelralia.siter.manager.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import app.common.util.logWithThread
import kotlin.random.Random

class DemoView(context: Context, attrs: AttributeSet?): View(context, attrs) {

    val points: MutableList<PointF> = mutableListOf()

    private var paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawPoints(canvas, points)
    }

    private fun drawPoints(canvas: Canvas?, points: List<PointF>) {
        logWithThread("onDraw", "start...")
        val startTime = System.currentTimeMillis()

        points.asSequence().forEach { point ->
            paint.color = when(Random.nextInt(10)) {
                -1 -> Color.GREEN
                -2 -> Color.BLUE
                -3 -> Color.RED
                // Each point gets a new draw from 0 to 9: a 9 paints it white and 0 to 8 paint it
                // black, so the colors change on every redraw.
                9 -> Color.WHITE
                else-> Color.BLACK
            }
            canvas?.drawPoint(point.x, point.y, paint)
        }

        logWithThread("onDraw", "end... 耗时：${System.currentTimeMillis() - startTime} ms")
    }

    /**
     * The entries are copied into the view's own list, so later changes to the caller's list are
     * not drawn until setData is called again.
     */
    fun setData(list: List<PointF>) {
        points.clear()
        points.addAll(list)
        invalidate()
    }

    companion object

}
