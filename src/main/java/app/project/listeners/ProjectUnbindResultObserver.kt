/*
 * Handles the result of an unbind request: success logs a message and reloads the uninstall list,
 * while failure only logs.
 */
package app.project.listeners

import androidx.lifecycle.Observer
import app.common.util.log
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.project.ProjectUninstallListFragment

class ProjectUnbindResultObserver(private val fragment: ProjectUninstallListFragment) : Observer<Boolean> {

    override fun onChanged(isSucceed: Boolean) {
        if (isSucceed) {
            log(fragment.getString(R.string.apply_unbind_success))
            // Only the success branch reloads, and it uses the same true flag as the refresh
            // listener.
            fragment.loadData(true)
        } else {
            log(fragment.getString(R.string.apply_unbind_fail))
        }
    }
}
