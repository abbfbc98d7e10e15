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

fun pageToLoad(page: Int, refresh: Boolean): Int {
    // Example: page 5 gives 6 when refresh is false (load more), but 1 when it is true.
    return if (!refresh) 1 + page else 1
}

/**
 * Appending returns a new list, target followed by source; replace or null target returns source
 * itself.
 */
fun <T> mergeList(source: List<T>, target: List<T>?, replace: Boolean): List<T> {
    return if (replace || target == null) source
    else target + source
}

/**
 * The helpers above under the name most callers use: SwipeViewFactory.createSwipeConsumer(...).
 */
object SwipeViewFactory {

    fun createSwipeConsumer(parent: ViewGroup, layoutResId: Int, backLayoutResId: Int, swipeConsumerExclusiveGroup: j): h =
        app.adapter.listener.createSwipeConsumer(parent, layoutResId, backLayoutResId, swipeConsumerExclusiveGroup)

    fun pageToLoad(page: Int, refresh: Boolean): Int =
        app.adapter.listener.pageToLoad(page, refresh)

    fun <T> mergeList(source: List<T>, target: List<T>?, replace: Boolean): List<T> =
        app.adapter.listener.mergeList(source, target, replace)
}
