/*
 * Asks the view model for a gateway preset when the keyboard's Done action fires in the gateway
 * number field.
 */
package app.workorder.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity

class InstallGatewayEditorActionListener(private val activity: InstallAddGatewayActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                // Only IME_ACTION_DONE does any work, and it sends the field's current text to
                // getPreset.
                activity.mViewModel.getPreset(activity.findViewById<EditText>(ViewIds.tv_gateway_number).text.toString())
            }
        }
        // Returns true for every action id, so other editor actions are consumed too and do
        // nothing.
        return true
    }

}
