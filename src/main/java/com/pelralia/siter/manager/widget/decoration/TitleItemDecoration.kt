/*
 * Reserves titleHeight above each item that starts a letter group, and onDraw paints those titles
 * into that gap. onDrawOver then paints the title of the first visible item's group at the top,
 * over the rows. Group starts are found by comparing each item's indexTag with the one before it.
 * The data must therefore be grouped by tag, as the sort in IndexBar.setSourceData leaves it.
 */
package com.pelralia.siter.manager.widget.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.device.base.dialog.listener.target.TargetItem
import com.pelralia.siter.manager.R

/**
 * Draws the index letter as a title bar above the first row of each letter group, and keeps the
 * current group's title pinned at the top while the list scrolls. data is the list the adapter
 * shows, in the same order.
 */
class TitleItemDecoration(context: Context, private val data: List<TargetItem>) : RecyclerView.ItemDecoration() {

    private val titleHeight = dp(context, 30f).toInt()
    private val textLeft = dp(context, 16f)
    private val bounds = Rect()

    private val backgroundPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.colorBackgound)
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.text_999999)
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics)
    }

    /**
     * Positions outside data are never group starts. That includes RecyclerView.NO_POSITION (-1),
     * which a view being removed can report.
     */
    private fun isGroupStart(position: Int): Boolean =
        position in data.indices && (position == 0 || data[position].indexTag != data[position - 1].indexTag)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, if (isGroupStart(parent.getChildAdapterPosition(view))) titleHeight else 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (isGroupStart(position)) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The title ends at the child's top minus its top margin, filling the offset
                // reserved in getItemOffsets.
                val bottom = child.top - params.topMargin
                drawTitle(c, parent, bottom - titleHeight, data[position].indexTag)
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Pinning needs a LinearLayoutManager; with any other layout manager nothing is drawn on
        // top.
        val position = (parent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        if (position !in data.indices) return
        val child = parent.findViewHolderForLayoutPosition(position)?.itemView ?: return
        // The next group's title pushes the pinned one up as it arrives.
        var top = parent.paddingTop
        // The pinned title moves up only when the next item starts a new group and the first
        // visible item's bottom is within one title height of the top. For example, with a 90 px
        // title, no padding and a child bottom at 60, the title top becomes -30.
        if (isGroupStart(position + 1) && child.bottom < parent.paddingTop + titleHeight) {
            top = child.bottom - titleHeight
        }
        drawTitle(c, parent, top, data[position].indexTag)
    }

    private fun drawTitle(c: Canvas, parent: RecyclerView, top: Int, tag: String) {
        c.drawRect(
            parent.paddingLeft.toFloat(), top.toFloat(),
            (parent.width - parent.paddingRight).toFloat(), (top + titleHeight).toFloat(),
            backgroundPaint
        )
        textPaint.getTextBounds(tag, 0, tag.length, bounds)
        // The baseline sits half the title height plus half the text's bound height below the top,
        // so the glyphs sit roughly mid-bar.
        c.drawText(tag, parent.paddingLeft + textLeft, top + titleHeight / 2f + bounds.height() / 2f, textPaint)
    }

    private fun dp(context: Context, value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics)
}
