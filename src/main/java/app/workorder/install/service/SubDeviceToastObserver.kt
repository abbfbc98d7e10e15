/*
 * Ends any refresh or load-more in progress and shows each observed message as a short toast;
 * requires the fragment to be attached.
 */
package app.workorder.install.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallSubDeviceInfoFragment

class SubDeviceToastObserver(private val fragment: InstallSubDeviceInfoFragment) : Observer<String> {
    override fun onChanged(it: String?) {
        fragment.finishRefreshAndLoad()
        Toast.makeText(fragment.activity!!,it,Toast.LENGTH_SHORT).show()
    }
}
