/*
 * Observer that ignores every Boolean value it receives.
 */
package app.workorder.install.service

import androidx.lifecycle.Observer

internal object NoOpBooleanObserver : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
    }
}
