/*
 * Login button handler: calls the view model's login with the typed account and password only when
 * input validates and the protocol checkbox is ticked.
 */
package app.ui.activity.helper

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatCheckBox
import app.common.util.log
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.login.LoginActivity

/**
 * 登录按钮点击监听器
 */
internal class LoginClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View) { 
        // validateInput() runs before the checkbox is read.
        if (activity.validateInput() && activity.findViewById<AppCompatCheckBox>(ViewIds.checkBox).isChecked) {
            activity.mViewModel.login(
                activity.findViewById<EditText>(ViewIds.account).text.toString(),
                activity.findViewById<EditText>(ViewIds.password).text.toString()
            )
        } else if (!activity.findViewById<AppCompatCheckBox>(ViewIds.checkBox).isChecked) {
            // Reached only with the checkbox unticked; a validation failure with it ticked logs
            // nothing here.
            activity.getString(R.string.please_check_the_protocol).log()
        }
    }
}
