/*
 * Password entry step of the forget-password flow. It takes ForgetPasswordViewModel from the host
 * activity, so it shares that instance with the other step fragments. initView hides the clear
 * icon, wires the field's text watcher to toggle that icon and the commit button, and passes this
 * fragment to click and check listeners. Those listeners can call back into updateCommitState and
 * setPasswordVisibility. startObserve feeds `passwordChanged` to ResetResultObserver.
 */
package com.pelralia.siter.manager.ui.fragments.login

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import app.common.util.addTextWatcher
import app.common.util.sizeSpanForEnglish
import app.resources.ViewIds
import app.ui.fragments.login.listeners.ClearPasswordClickListener
import app.ui.fragments.login.listeners.PasswordVisibilityListener
import app.ui.fragments.login.listeners.ResetPasswordClickListener
import app.ui.fragments.login.listeners.ResetResultObserver
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.login.ForgetPasswordViewModel
import com.pelralia.siter.manager.ui.fragments.AbstractFragment

class ForgetPasswordResetFragment : AbstractFragment<ForgetPasswordViewModel>() {
    /**
     * Activity-scoped instance, null until initView assigns it; only this fragment can set it.
     */
    var viewModel: ForgetPasswordViewModel? = null
        private set

    override fun getLayoutResId(): Int = R.layout.fragment_set_password

    /**
     * Commit is enabled exactly when the password field is non-empty, e.g. "" gives disabled and
     * "a" gives enabled.
     */
    fun updateCommitState() {
        val commit = requireView().findViewById<Button>(ViewIds.tv_commit)
        val password = requireView().findViewById<EditText>(ViewIds.edit_password)
        commit.isEnabled = password.text.isNotEmpty()
    }

    /**
     * Checked shows plain text; unchecked masks it again.
     */
    fun setPasswordVisibility(password: EditText, isChecked: Boolean) {
        password.transformationMethod = if (isChecked) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        // Puts the cursor at the end of the text after the switch, e.g. an 8-character password
        // gets selection 8.
        password.setSelection(password.length())
    }

    override fun providerVMClass(): Class<ForgetPasswordViewModel> = ForgetPasswordViewModel::class.java

    override fun initView() {
        // activity!! throws if the fragment is not attached; scoping to the activity is what lets
        // both step fragments see the same data.
        viewModel = ViewModelProviders.of(activity!!).get(ForgetPasswordViewModel::class.java)

        val delete = requireView().findViewById<ImageView>(ViewIds.iv_delete)
        // The field starts empty, so the clear icon starts hidden until the watcher sees text.
        delete.visibility = View.INVISIBLE

        val commit = requireView().findViewById<Button>(ViewIds.tv_commit)
        commit.setOnClickListener(ResetPasswordClickListener(this))

        val password = requireView().findViewById<EditText>(ViewIds.edit_password)
        password.addTextWatcher {
            afterChanged {
                val delete = requireView().findViewById<ImageView>(ViewIds.iv_delete)
                // Shown only while the password has text; after clearing it goes back to
                // INVISIBLE, keeping its layout space.
                delete.visibility = if (it.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                updateCommitState()
            }
        }

        val passwordVisibility = requireView().findViewById<CheckBox>(ViewIds.iv_hide)
        passwordVisibility.setOnCheckedChangeListener(PasswordVisibilityListener(this))

        // Same iv_delete view as above; here it gets its click listener.
        val clearPassword = requireView().findViewById<ImageView>(ViewIds.iv_delete)
        clearPassword.setOnClickListener(ClearPasswordClickListener(this))

        val hint = getString(R.string.please_input_password)
        val edit_password = requireView().findViewById<EditText>(ViewIds.edit_password)
        // context!! throws if detached; the hint goes through sizeSpanForEnglish with 10 before
        // being set.
        edit_password.hint = sizeSpanForEnglish(context!!, hint, 10)

    }

    override fun startObserve() {
        super.startObserve()
        // If viewModel is still null at this point, the ?. chain skips the observation without
        // error.
        viewModel?.passwordChanged?.observe(this, ResetResultObserver(this))
    }

}
