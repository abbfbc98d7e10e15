/*
 * Shows an edit screen for a notifier that reuses the add screen's layout but reads no extras, so
 * its title and listeners are always the same. The bottom view gets a save click listener and the
 * delete view gets a delete click listener, both constructed with this activity. startObserve
 * attaches shared observer instances to the view model's deleteSuccess and editSuccess values.
 */
package com.pelralia.siter.manager.ui.activitys.project

import android.widget.TextView
import app.resources.ViewIds
import app.ui.project.listeners.BooleanNotifyObserverA
import app.ui.project.listeners.ProjectNotifierEditClickListener
import app.ui.project.listeners.ProjectNotifierEditSaveClickListener
import app.ui.project.listeners.BooleanNotifyObserverB
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.AbstractActivity

class ProjectNotifierEditActivity: AbstractActivity<ProjectNotifierEditActivityViewModel>() {
    companion object Launcher


    var workorderId: String = ""
    var workorderAction: Int? = 0

    override fun getLayoutResId(): Int {
        return R.layout.activity_edit_notifier
    }
    override fun initData() {

    }

    override fun initView() {
        super.initView()


        // The title is always edit_notifier, and the delete view's visibility is left as the
        // layout defines it.
        findViewById<TextView>(ViewIds.title_toolbar).setText(R.string.edit_notifier)
        findViewById<TextView>(ViewIds.tv_create_repair_workorder).setOnClickListener(
            ProjectNotifierEditSaveClickListener(this)
        )
        findViewById<TextView>(ViewIds.tv_delete).setOnClickListener(
            ProjectNotifierEditClickListener(this)
        )

    }

    override fun providerVMClass(): Class<ProjectNotifierEditActivityViewModel>? {
        return ProjectNotifierEditActivityViewModel::class.java
    }

    override fun startObserve() {
        super.startObserve()
        // Unlike the add screen's observers, these are shared INSTANCE objects and are not
        // constructed with this activity.
        mViewModel.deleteSuccess.observe(
            this,
            BooleanNotifyObserverA.INSTANCE
        )
        mViewModel.editSuccess.observe(
            this,
            BooleanNotifyObserverB.INSTANCE
        )
    }
}
