package app.workorder.install.service

import androidx.lifecycle.Observer

/**
 * Accepts any value, including null, and ignores it.
 */
object NonNullBooleanObserver2 : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        // The value is not used.
    }
}
