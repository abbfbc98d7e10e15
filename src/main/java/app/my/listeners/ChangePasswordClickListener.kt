/*
 * Checks the three password fields of ChangPasswordActivity when the button is tapped. If they
 * pass, it hands the new and old passwords to the activity's view model through editPassword. Each
 * check reads its field again by id, so nothing is kept between taps.
 */
package app.my.listeners

import android.view.View
import android.widget.EditText
import app.common.util.isValidPassword
import app.common.util.log
import app.common.util.logInt
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.my.ChangPasswordActivity

class ChangePasswordClickListener(val activity: ChangPasswordActivity) : View.OnClickListener {

    /**
     * Checks run in order and stop at the first failure, so each tap shows one message.
     * editPassword is called only when every check passes.
     */
    override fun onClick(view: View) {

        // The empty checks run first. A field that holds only spaces is not empty here, so it
        // moves on to the later checks.
        if (activity.findViewById<EditText>(ViewIds.edit_old_password).text.isEmpty()) {
            R.string.password_error.logInt()
            return
        }
        if (activity.findViewById<EditText>(ViewIds.edit_new_password).text.isEmpty()) {
            R.string.password_error.logInt()
            return
        }
        if (activity.findViewById<EditText>(ViewIds.edit_commit_new_password).text.isEmpty()) {
            R.string.password_error.logInt()
            return
        }

        // The minimum length is 6 characters, so "12345" (5) fails and "123456" passes. The
        // confirm field gets the same check just below.
        if (activity.findViewById<EditText>(ViewIds.edit_new_password).text.length < 6) {
            R.string.password_error.logInt()
            return
        }
        // 确认二次新密码逻辑
        if (activity.findViewById<EditText>(ViewIds.edit_commit_new_password).text.length < 6) {
            R.string.password_error.logInt()
            return
        }

        activity.run {
            // A mismatch is reported with getString and log instead of logInt. The return inside
            // this inline run block leaves onClick itself, not just the block.
            if (findViewById<EditText>(ViewIds.edit_new_password).text.toString() != findViewById<EditText>(
                    ViewIds.edit_commit_new_password).text.toString()) {
                getString(R.string.password_is_not_same).log()
                return
            }
        }

        val newPassword = activity.findViewById<EditText>(ViewIds.edit_new_password).text.toString()

        // isValidPassword runs last, after the length and match checks, and a failure reuses the
        // same password_error message.
        if (!isValidPassword(newPassword)) {
            R.string.password_error.logInt()
            return
        }

        val oldPassword = activity.findViewById<EditText>(ViewIds.edit_old_password).text.toString()

        // The new password is passed first and the old one second.
        activity.mViewModel.editPassword(newPassword, oldPassword)
    }
}
