/*
 * Shows the user-agreement layout and sets the toolbar title. It declares ProjectViewModel as its
 * view model but uses nothing from it.
 */
package com.pelralia.siter.manager.ui.activitys.my

import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.AbstractActivity
import com.pelralia.siter.manager.ui.fragments.project.vm.ProjectViewModel

class AgreementActivity : AbstractActivity<ProjectViewModel>() {

    companion object {}

    override fun providerVMClass() = ProjectViewModel::class.java

    override fun getLayoutResId() = R.layout.activity_user_agreement

    override fun initView() {
        super.initView()
        findViewById<TextView>(ViewIds.title_toolbar)
            .text = getString(R.string.user_agreement)
    }
}
