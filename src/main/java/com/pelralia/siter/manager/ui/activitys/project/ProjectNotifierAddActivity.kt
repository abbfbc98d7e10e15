/*
 * Shows a form for creating or editing a notifier's name and phone, in a mode chosen by the
 * integer "action" extra that one of four launcher functions sets. Codes 1 and 3 carry only the
 * parent id and open an empty, editable form with the delete view hidden. Codes 2 and 4 also carry
 * id, name and phone, prefill the fields and show the delete view; they differ only in which
 * listener that view gets. initView copies the extras into public fields, and startObserve
 * attaches one observer each to the view model's add, delete and edit results, every listener and
 * observer being constructed with this activity.
 */
package com.pelralia.siter.manager.ui.activitys.project

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.resources.ViewIds
import app.ui.project.listeners.ProjectNotifierAddClickListener
import app.ui.project.listeners.ProjectNotifierAddConfirmClickListener
import app.ui.project.listeners.ProjectNotifierAddResultObserver
import app.ui.project.listeners.ProjectNotifierAddSubmitClickListener
import app.ui.project.listeners.ProjectNotifierDeleteResultObserver
import app.ui.project.listeners.ProjectNotifierEditResultObserver
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.AbstractActivity

class ProjectNotifierAddActivity: AbstractActivity<ProjectNotifierAddActivityViewModel>() {
    companion object Launcher {
        fun startCreateNotifier(
            activity: Activity,
            parentId: String
        ) {
            val intent = Intent()
            // The meaning of each code lives only in the when block in initView, so changing a
            // code here requires changing it there too.
            intent.putExtra("action", 1)
            intent.putExtra("_parentID", parentId)
            intent.setClass(activity, ProjectNotifierAddActivity::class.java)
            activity.startActivity(intent)
        }
        fun startEditNotifier(
            activity: Activity,
            name: String,
            phone: String,
            id: String,
            parentId: String
        ) {
            val intent = Intent()
            // The keys "K_NAME", "_ID" and "_PHONE" must match those read in initView's branches 2
            // and 4.
            intent.putExtra("action", 2)
            intent.putExtra("K_NAME", name)
            intent.putExtra("_ID", id)
            intent.putExtra("_parentID", parentId)
            intent.putExtra("_PHONE", phone)
            intent.setClass(activity, ProjectNotifierAddActivity::class.java)
            activity.startActivity(intent)
        }
        fun startAddNotifier(
            activity: Activity,
            parentId: String
        ) {
            val intent = Intent()
            intent.putExtra("action", 3)
            intent.putExtra("_parentID", parentId)
            intent.setClass(activity, ProjectNotifierAddActivity::class.java)
            activity.startActivity(intent)
        }
        fun startUpdateNotifier(
            activity: Activity,
            name: String,
            phone: String,
            id: String,
            parentId: String
        ) {
            val intent = Intent()
            intent.putExtra("action", 4)
            intent.putExtra("K_NAME", name)
            intent.putExtra("_ID", id)
            intent.putExtra("_parentID", parentId)
            intent.putExtra("_PHONE", phone)
            intent.setClass(activity, ProjectNotifierAddActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * 0 is also the value used when the extra is absent; no branch matches 0, so the form keeps
     * its layout defaults and only the bottom click listener is set.
     */
    var action = 0
    var id = ""
    var name = ""
    var phone = ""
    /**
     * Nullable, unlike the other fields, because it takes getStringExtra without a fallback; it is
     * null when the launcher extra is missing.
     */
    var parentId: String? = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_edit_notifier
    }

    override fun initView() {
        super.initView()
        // For example, an intent from startEditNotifier yields 2 here and takes the prefilled
        // branch below.
        action = intent.getIntExtra("action", 0)
        parentId = intent.getStringExtra("_parentID")

        // 1 and 3 open an empty form, 2 and 4 edit an existing notifier
        when(action) {
            // Only these branches set isEnabled on the fields; branches 2 and 4 leave it as the
            // layout defines it.
            1,3 -> {
                findViewById<TextView>(ViewIds.title_toolbar).setText(R.string.add_notifier)
                findViewById<TextView>(ViewIds.tv_delete).visibility = View.GONE
                findViewById<EditText>(ViewIds.edit_name).isEnabled =  true
                findViewById<EditText>(ViewIds.edit_phone).isEnabled = true
            }
            2 -> {
                // The fallbacks keep the fields non-null, so an edit launched without a phone
                // extra shows an empty phone field.
                id = intent.getStringExtra("_ID") ?: ""
                name = intent.getStringExtra("K_NAME") ?: ""
                phone = intent.getStringExtra("_PHONE") ?: ""

                findViewById<TextView>(ViewIds.title_toolbar).setText(R.string.edit_notifier)
                findViewById<TextView>(ViewIds.tv_delete).visibility = View.VISIBLE
                // In mode 2 the delete view is wired to the confirm listener.
                findViewById<TextView>(ViewIds.tv_delete).setOnClickListener(
                    ProjectNotifierAddConfirmClickListener(this)
                )
                findViewById<EditText>(ViewIds.edit_name).setText(name)
                findViewById<EditText>(ViewIds.edit_phone).setText(phone)
            }
            4 -> {
                id = intent.getStringExtra("_ID") ?: ""
                name = intent.getStringExtra("K_NAME") ?: ""
                phone = intent.getStringExtra("_PHONE") ?: ""

                findViewById<TextView>(ViewIds.title_toolbar).setText(R.string.edit_notifier)
                findViewById<TextView>(ViewIds.tv_delete).visibility = View.VISIBLE
                // Mode 4 wires the delete view to the submit listener instead, which is its only
                // difference from mode 2.
                findViewById<TextView>(ViewIds.tv_delete).setOnClickListener(
                    ProjectNotifierAddSubmitClickListener(this)
                )
                findViewById<EditText>(ViewIds.edit_name).setText(name)
                findViewById<EditText>(ViewIds.edit_phone).setText(phone)
            }
        }


        // This listener is attached in every mode, including an unmatched action of 0.
        findViewById<TextView>(ViewIds.tv_create_repair_workorder).setOnClickListener(
            ProjectNotifierAddClickListener(this)
        )
    }

    override fun providerVMClass(): Class<ProjectNotifierAddActivityViewModel>? {
        return ProjectNotifierAddActivityViewModel::class.java
    }

    /**
     * super.startObserve runs before these three registrations, each of which observes with this
     * activity as owner.
     */
    override fun startObserve() {
        super.startObserve()
        mViewModel.addResult.observe(
            this,
            ProjectNotifierAddResultObserver(this)
        )
        mViewModel.deleteResult.observe(
            this,
            ProjectNotifierDeleteResultObserver(this)
        )
        mViewModel.editResult.observe(
            this,
            ProjectNotifierEditResultObserver(
                this
            )
        )
    }
}
