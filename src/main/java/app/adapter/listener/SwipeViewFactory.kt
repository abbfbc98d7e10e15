package app.adapter.listener

import android.view.LayoutInflater
import android.view.ViewGroup
import c.b.a.a.a_2
import c.b.a.a.h
import c.b.a.a.j
import c.b.a.a.b.b_2

fun createSwipeConsumer(
    parent: ViewGroup,
    layoutResId: Int,
    backLayoutResId: Int,
    swipeConsumerExclusiveGroup: j
): h {
    // Inflated with parent for layout params but not attached to it.
    val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
    val backView = LayoutInflater.from(parent.context)
        .inflate(
            backLayoutResId,
            parent,
            false
        )
    val consumer = a_2.b(view).a(b_2())
    consumer.d(backView)
    consumer.a(swipeConsumerExclusiveGroup)
    consumer.j(3)
    return consumer
}

fun countWithHeader(total: Int, headerEnabled: Boolean): Int {
    // Example: total 5 gives 6 when headerEnabled is false, but 1 when it is true.
    return if (!headerEnabled) 1 + total else 1
}

/**
 * Appending mutates and returns target; replace or null target returns source itself.
 */
fun <T> mergeList(source: List<T>, target: MutableList<T>?, replace: Boolean): List<T> {
    return if (replace || target == null) source
    else {
        target.addAll(source)
        target
    }
}
