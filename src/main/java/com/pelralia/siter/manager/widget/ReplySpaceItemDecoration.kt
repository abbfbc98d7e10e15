package com.pelralia.siter.manager.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A conversation: the header row sits flush at the top, every later message and the reply box get
 * space above them.
 */
class ReplySpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, if (parent.getChildAdapterPosition(view) > 0) space else 0, 0, 0)
    }
}
