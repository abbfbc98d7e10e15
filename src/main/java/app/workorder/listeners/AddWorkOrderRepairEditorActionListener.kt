/*
 * Starts a device lookup when the keyboard's Done action fires on the repair work order screen. It
 * shows the activity's loading indicator, then passes the typed device number to the activity's
 * view model.
 */
package app.workorder.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderRepairActivity

class AddWorkOrderRepairEditorActionListener(val addWorkOrderRepairActivity: AddWorkOrderRepairActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            addWorkOrderRepairActivity.showLoading()
            addWorkOrderRepairActivity.mViewModel.getDeviceInfo(
                addWorkOrderRepairActivity.findViewById<EditText>(
                    ViewIds.edit_device_number
                ).editableText.toString()
            )
        }
        // Returns true for every action id, so all editor actions are reported as handled.
        return true
    }
}
