/*
 * Checks the new password typed on the reset screen and, if it passes, asks the fragment's view
 * model to change it.
 */
package app.ui.fragments.login.listeners

import android.view.View
import android.widget.EditText
import app.common.util.isValidPassword
import app.common.util.logInt
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.login.ForgetPasswordResetFragment

class ResetPasswordClickListener(private val fragment: ForgetPasswordResetFragment) : View.OnClickListener {

    /**
     * Each step reads edit_password again. If viewModel is null, input that passes both checks
     * does nothing.
     */
    override fun onClick(view: View) {
        // 验证密码是否为空
        val password = fragment.view!!.findViewById<EditText>(R.id.edit_password).text.toString()
        // An empty field stops here with please_set_password, before the format check runs.
        if (password.isEmpty()) {
            logInt(R.string.please_set_password)
            return
        }

        // 验证密码格式是否合法
        val passwordText = fragment.view!!.findViewById<EditText>(R.id.edit_password).text.toString()
        // A non-empty password that fails isValidPassword shows the same please_set_password
        // message and is not sent.
        if (!isValidPassword(passwordText)) {
            logInt(R.string.please_set_password)
            return
        }

        // 修改密码
        fragment.viewModel?.let { viewModel ->
            viewModel.changePassword(
                fragment.view!!.findViewById<EditText>(R.id.edit_password).text.toString()
            )
        }
    }
}
