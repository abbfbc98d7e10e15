/*
 * Extensions on text views: reading their text as a String, setting input filters, attaching a
 * lambda-configured text watcher, and posting a scroll to the bottom.
 */
package app.common.util

import android.text.InputFilter
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView

fun TextView.toStr(): String = text.toString()

val TextView.textString: String
    get() = text.toString()

fun TextView.textString(): String = text.toString()

fun EditText.filterPassword() = filterText(InputFilter.LengthFilter(16))

/**
 * block fills in the callbacks before the watcher is attached, so the watcher only ever sees the
 * finished set.
 */
fun EditText.addTextWatcher(block: TextWatcherCallbacks.() -> Unit) {

    val callbacks = TextWatcherCallbacks()
    block(callbacks)
    addTextChangedListener(CallbackTextWatcher(callbacks))
}

fun EditText.filterText(vararg filterArray: InputFilter) {

    // Replaces the whole filter array instead of adding to it, so filterPassword removes any
    // filter that was set earlier.
    filters = filterArray
}

fun scrollToBottom(view: NestedScrollView) {

    // post runs the scroll on a later message-queue pass, after the pending layout, so the child's
    // measured height is current.
    view.post(ScrollToBottom(view))
}
