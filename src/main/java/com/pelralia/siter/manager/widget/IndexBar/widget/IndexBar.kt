/*
 * Keeps the letters on show, the list they index, and the hint view and layout manager supplied
 * through chained setters. updateIndexes rebuilds the letters from the data or falls back to the
 * fixed A-Z plus OTHER_TAG list. onDraw splits the padded height evenly among the letters.
 * onTouchEvent maps the touch to a letter and highlights it, and onIndexPressed shows that letter
 * in the hint and scrolls to the first matching item. Lifting or cancelling the touch clears the
 * highlight and hides the hint. Scrolling positions come from sourceData, so they only match the
 * list when it is in the adapter's order.
 */
package com.pelralia.siter.manager.widget.IndexBar.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.device.base.dialog.listener.target.TargetItem
import com.pelralia.siter.manager.R

/**
 * The A-Z side bar of an indexed list. Touching or dragging over a letter shows it in the hint view
 * and scrolls the list to the first entry of that letter.
 *
 * setSourceData sorts the given list in place by index letter, so the adapter that shows the same
 * list shows it sorted too.
 */
class IndexBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var indexes: List<String> = ALL_INDEXES
    private var needRealIndex = false
    private var sourceData: List<TargetItem> = emptyList()
    private var hintView: TextView? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * -1 means that no letter is pressed.
     */
    private var pressedIndex = -1

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.text_999999)
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        textAlign = Paint.Align.CENTER
    }

    private val pressedColor = ContextCompat.getColor(context, R.color.blue)

    fun setSideBarHint(hintView: TextView): IndexBar {
        this.hintView = hintView
        return this
    }

    /**
     * true shows only the letters present in the data; false always shows A-Z and #.
     */
    fun setNeedRealIndex(needRealIndex: Boolean): IndexBar {
        this.needRealIndex = needRealIndex
        updateIndexes()
        return this
    }

    fun setLayoutManager(layoutManager: LinearLayoutManager): IndexBar {
        this.layoutManager = layoutManager
        return this
    }

    fun setSourceData(data: List<TargetItem>): IndexBar {
        // Sorting happens before sourceData and the letters are set, so indexOfFirst finds the
        // head of each letter group.
        try {
            (data as? MutableList<TargetItem>)?.sortWith(TargetItem.COMPARATOR)
        } catch (e: UnsupportedOperationException) {
            // A read-only list keeps its order.
        }
        sourceData = data
        updateIndexes()
        return this
    }

    private fun updateIndexes() {
        indexes = if (needRealIndex) {
            // Tags are made distinct and then sorted with OTHER_TAG last, since the first key is
            // false for every other tag. For example, B, OTHER_TAG, A, B gives A, B, OTHER_TAG.
            sourceData.map { it.indexTag }.distinct().sortedWith(compareBy({ it == TargetItem.OTHER_TAG }, { it }))
        } else {
            ALL_INDEXES
        }
        requestLayout()
        invalidate()
    }

    private fun cellHeight(): Float =
        if (indexes.isEmpty()) 0f else (height - paddingTop - paddingBottom).toFloat() / indexes.size

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = cellHeight()
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val metrics = paint.fontMetrics
        // fontMetrics.top is negative and bottom positive, so this offset centres the glyph box
        // vertically in each cell.
        val baselineOffset = (cell - metrics.bottom - metrics.top) / 2
        // The colour is switched per letter and restored after the loop, so the next draw starts
        // from the normal colour.
        val normalColor = paint.color
        indexes.forEachIndexed { i, index ->
            paint.color = if (i == pressedIndex) pressedColor else normalColor
            canvas.drawText(index, cx, paddingTop + cell * i + baselineOffset, paint)
        }
        paint.color = normalColor
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val cell = cellHeight()
                // With no letters the cell height is 0. Returning here also keeps coerceIn from
                // receiving a range of 0 to -1.
                if (cell <= 0f) return true
                // For example, with 20 px cells and 10 px top padding, a touch at y 75 gives 3.25,
                // so letter 3. Touches above or below the bar clamp to the first or last letter.
                val i = ((event.y - paddingTop) / cell).toInt().coerceIn(0, indexes.size - 1)
                // Dragging within the same letter does nothing, so the list scrolls only when the
                // letter changes.
                if (i != pressedIndex) {
                    pressedIndex = i
                    setBackgroundColor(PRESSED_BACKGROUND)
                    onIndexPressed(indexes[i])
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pressedIndex = -1
                setBackgroundColor(Color.TRANSPARENT)
                hintView?.visibility = GONE
                invalidate()
            }
        }
        // Every event is consumed, so the view keeps receiving MOVE and UP after a DOWN.
        return true
    }

    private fun onIndexPressed(index: String) {
        hintView?.apply {
            text = index
            visibility = VISIBLE
        }
        // A letter with no items, which can happen with the fixed A-Z list, shows the hint but
        // does not scroll.
        val position = sourceData.indexOfFirst { it.indexTag == index }
        if (position >= 0) {
            layoutManager?.scrollToPositionWithOffset(position, 0)
        }
    }

    companion object {
        /**
         * An ARGB colour: black at low alpha, a light translucent shade behind the bar while it is
         * pressed.
         */
        private const val PRESSED_BACKGROUND = 0x22000000

        private val ALL_INDEXES: List<String> = ('A'..'Z').map { it.toString() } + TargetItem.OTHER_TAG
    }
}
