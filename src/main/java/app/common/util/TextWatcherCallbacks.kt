package app.common.util

/**
 * A callback left null makes that watcher event a no-op. afterChanged { } replaces any earlier
 * afterChanged.
 */
class TextWatcherCallbacks {

    var beforeChanged: ((CharSequence) -> Unit)? = null
    var afterChanged: ((CharSequence) -> Unit)? = null
    var onChanged: ((CharSequence) -> Unit)? = null

    fun afterChanged(action: (CharSequence) -> Unit) {

        afterChanged = action
    }
}
