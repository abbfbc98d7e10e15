/*
 * A Runnable that stops any fling, then smooth-scrolls the NestedScrollView down to the measured
 * height of its first child, which is its bottom.
 */
package app.common.util

import androidx.core.widget.NestedScrollView

class ScrollToBottom(private val scrollView: NestedScrollView) : Runnable {

    override fun run() {

        scrollView.fling(0)
        scrollView.smoothScrollTo(0, scrollView.getChildAt(0).measuredHeight)
    }
}
