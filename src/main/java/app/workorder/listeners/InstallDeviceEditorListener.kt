/*
 * Runs a preset lookup when the device-number keyboard reports Done, using the typed number and
 * the activity's deviceType.
 */
package app.workorder.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity

class InstallDeviceEditorListener(
    private val activity: InstallAddDeviceActivity
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            // Returns true for every other action as well, so those are consumed without running
            // the lookup.
            return true
        }

        activity.mViewModel.getPreset(activity.findViewById<EditText>(ViewIds.tv_device_number).text.toString(), activity.deviceType)
        return true
    }
}
