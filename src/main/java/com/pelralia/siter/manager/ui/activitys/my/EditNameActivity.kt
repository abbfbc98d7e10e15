/*
 * Lets the user edit a name. Launcher.start passes the current value under "_NAME" and starts this
 * screen for a result. initView fills the field and keeps the commit button enabled only while the
 * field holds text. The commit click and the editResult observer are objects built with this
 * activity.
 */
package com.pelralia.siter.manager.ui.activitys.my

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import app.resources.ViewIds.et_name
import app.resources.ViewIds.title_toolbar
import app.resources.ViewIds.tv_commit
import app.my.listeners.EditNameResultObserver
import app.my.listeners.EditNameSubmitClickListener
import app.common.util.addTextWatcher

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.AbstractActivity

class EditNameActivity: AbstractActivity<EditViewModel>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_edit_name
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(title_toolbar).text = getString(R.string.name)
        // A missing extra or null intent falls back to an empty field.
        val name = intent?.getStringExtra("_NAME") ?: ""
        findViewById<EditText>(et_name).setText(name)
        findViewById<EditText>(et_name).addTextWatcher {
            // it is the edited text, so clearing the field disables commit; because the name is
            // set before this watcher exists, the initial value leaves the button's state
            // unchanged.
            afterChanged { findViewById<Button>(tv_commit).isEnabled = it.isNotEmpty() }
        }

        findViewById<Button>(tv_commit).setOnClickListener(EditNameSubmitClickListener(this))
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.editResult.observe(this, EditNameResultObserver(this))
    }

    /**
     * Must match the EditViewModel type argument given to AbstractActivity.
     */
    override fun providerVMClass(): Class<EditViewModel> {
        return EditViewModel::class.java
    }

    companion object Launcher {

        fun start(activity: Activity, code: Int, name: String) {
            val intent = Intent()
            intent.putExtra("_NAME", name)
            intent.setClass(activity, EditNameActivity::class.java)
            activity.startActivityForResult(intent, code)
        }
    }
}
