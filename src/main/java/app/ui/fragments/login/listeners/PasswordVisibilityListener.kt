/*
 * Passes a toggle's checked state, together with the edit_password field, to the reset fragment's
 * setPasswordVisibility.
 */
package app.ui.fragments.login.listeners

import android.widget.CompoundButton
import android.widget.EditText
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.login.ForgetPasswordResetFragment

class PasswordVisibilityListener(private val fragment: ForgetPasswordResetFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The field is looked up again on every toggle, so the fragment's view must exist whenever
        // the button changes.
        val password = fragment.view!!.findViewById<EditText>(R.id.edit_password)
        fragment.setPasswordVisibility(password, isChecked)
    }
}
