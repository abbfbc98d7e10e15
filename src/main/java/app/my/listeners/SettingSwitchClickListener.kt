/*
 * Passes the inverse of the switch's current checked state to mViewModel.reset. This listener does
 * not toggle the switch itself.
 */
package app.my.listeners

import android.view.View
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.my.SettingActivity
import com.pelralia.siter.manager.widget.NoTouchSwitchButton

class SettingSwitchClickListener(private val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.mViewModel.reset(!activity.findViewById<NoTouchSwitchButton>(ViewIds.switchButton).isChecked)
    }
}
