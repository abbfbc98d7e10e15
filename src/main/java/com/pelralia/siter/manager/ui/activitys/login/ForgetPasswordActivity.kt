/*
 * Hosts the password-recovery flow as fragments swapped into fragment_layout. The view model's
 * step LiveData drives the screen: ForgetPasswordStepObserver receives this activity, and
 * replaceFragment is the public swap it can call.
 */
package com.pelralia.siter.manager.ui.activitys.login

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.resources.ViewIds
import app.ui.activity.helper.ForgetPasswordNextListener
import app.ui.activity.helper.ForgetPasswordStepObserver
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.AbstractActivity

class ForgetPasswordActivity : AbstractActivity<ForgetPasswordViewModel>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_find_password
    }

    override fun initView() {
        // The toolbar back button gets ForgetPasswordNextListener here, because this override
        // replaces the base BackClickListener wiring.
        findViewById<TextView>(ViewIds.back_toolbar).setOnClickListener(ForgetPasswordNextListener(this))

        findViewById<TextView>(ViewIds.title_toolbar).setText(getString(R.string.find_password))

        // Starts the flow at step one unless a step fragment is already restored. Screen changes
        // come from the step observer registered in startObserve.
        if (supportFragmentManager.findFragmentById(R.id.fragment_layout) == null) {
            mViewModel.goToStepOne()
        }
    }

    override fun initData() {
    }

    override fun providerVMClass(): Class<ForgetPasswordViewModel> {
        return ForgetPasswordViewModel::class.java
    }

    override fun startObserve() {
        super.startObserve()

        mViewModel.step.observe(this, ForgetPasswordStepObserver(this))
    }

    /**
     * Replaces whatever fragment is in fragment_layout. The transaction is not added to the back
     * stack, and commit runs asynchronously; after the state is saved, commit throws
     * IllegalStateException.
     */
    fun replaceFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_layout, fragment)
        transaction.commit()
    }

    companion object {
        /**
         * Launches the screen with an explicit intent that carries no extras, from any Activity.
         */
        fun start(activity: Activity) {
            val intent = Intent()
            intent.setClass(activity, ForgetPasswordActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
