/*
 * Passes each observed Int to the fragment adapter's removeItem; a null value throws through the
 * non-null assertion.
 */
package app.workorder.install.service

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallSubDeviceInfoFragment

class SubDeviceCountObserver(private val fragment: InstallSubDeviceInfoFragment) : Observer<Int> {
    override fun onChanged(it: Int?) {
        fragment.getAdapter().removeItem(it!!)
    }
}
