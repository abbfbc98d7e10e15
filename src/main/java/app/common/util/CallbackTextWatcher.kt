/*
 * Adapts a TextWatcherCallbacks holder to Android's TextWatcher: each event passes only the text
 * to its callback and ignores positions and counts, and a null callback makes that event do
 * nothing.
 */
package app.common.util

import android.text.Editable
import android.text.TextWatcher

class CallbackTextWatcher(private val callbacks: TextWatcherCallbacks) : TextWatcher {

    override fun afterTextChanged(s: Editable) = callbacks.afterChanged?.invoke(s) ?: Unit

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int)
            = callbacks.beforeChanged?.invoke(s) ?: Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
            = callbacks.onChanged?.invoke(s) ?: Unit
}
