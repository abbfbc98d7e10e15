/*
 * Hands the fragment's devices and title text to ProjectNotifierMqttHolder, then opens
 * CommandAdvanceActivity with the same title text.
 */
package app.project.listeners

import android.view.View
import app.ui.project.listeners.ProjectNotifierMqttHolder
import com.pelralia.siter.manager.ui.activitys.project.CommandAdvanceActivity
import com.pelralia.siter.manager.ui.fragments.project.AbstractDeviceListFragment

class DeviceListCommandClickListener(private val fragment: AbstractDeviceListFragment<*, *>) : View.OnClickListener {

    override fun onClick(v: View?) {
        ProjectNotifierMqttHolder.start(fragment.getDevices(), fragment.getTitleText())
        // Runs after the holder is started; activity!! throws if the fragment is detached.
        CommandAdvanceActivity.start(fragment.activity!!, fragment.getTitleText())
    }
}
