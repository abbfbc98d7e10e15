package app.workorder.install.service

import androidx.lifecycle.Observer

/**
 * Holds no state, so one shared instance serves every registration.
 */
object NonNullBooleanObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Nothing to do; the value only has to be non-null.
    }

}
