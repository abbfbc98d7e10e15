/*
 * Calls the fragment's finishRefreshAndLoad first, then shows the error message as a short toast.
 * With no attached activity it throws NullPointerException instead of showing the toast.
 */
package app.install.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallGoingAdminFragment

class GoingAdminErrorObserver(
    private val fragment: InstallGoingAdminFragment
) : Observer<String> {
    override fun onChanged(errorMsg: String) {
        fragment.finishRefreshAndLoad()
        Toast.makeText(fragment.activity ?: throw NullPointerException(),errorMsg,
            Toast.LENGTH_SHORT).show()
    }
}
