/*
 * Sets up the application and restarts it on demand. init() stores the instance in the companion,
 * compares the saved language with the current locale and clears the saved location when they
 * differ, then saves the new language. It then sets the default refresh header and footer, starts
 * push setup only when AppFlags.isConfirm is set, and registers activity lifecycle callbacks.
 * restartApp() launches SplashActivity in a fresh task and then ends the process.
 */
package com.pelralia.siter.manager

import android.content.Intent
import android.content.res.Configuration
import android.os.Process
import android.util.Log
import app.common.util.AppPrefs as AppFlags
import app.common.util.getLocale
import app.inject.entities.nested.PushInterface
import app.inject.providers.nested.NestedEntityProvider
import app.resources.AppActivityLifecycleCallbacks
import app.resources.ClassicsFooterCreator
import app.resources.MaterialHeaderCreator
import com.pelralia.base.base.BaseApplication
import com.pelralia.siter.manager.ui.activitys.main.SplashActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlin.system.exitProcess

class MyApplication : BaseApplication() {

    companion object {
        /**
         * Assigned only in init(), so calling getInstance() before init() has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var INSTANCE: MyApplication

        fun getInstance(): MyApplication {
            return INSTANCE
        }
    }

    /**
     * Recomputed on every configuration change, so it reflects only the most recent change.
     */
    var languageChanged = false

    /**
     * Null until the first initDelegate() call.
     */
    private var initializer: PushInterface? = null

    /**
     * The provider is fetched only once and then reused, but initPush(this) runs on every call.
     */
    fun initDelegate() {
        if (initializer == null) {
            initializer = NestedEntityProvider.get()
        }
        initializer?.initPush(this)
    }

    fun initSmartRefresh() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(MaterialHeaderCreator)
        SmartRefreshLayout.setDefaultRefreshFooterCreator(ClassicsFooterCreator)
    }

    fun restartApp() {
        val intent = Intent(this, SplashActivity::class.java)
        // NEW_TASK together with CLEAR_TASK starts the splash screen as the root of a new task and
        // drops the existing back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        // The activity is started before the process is killed, so the system launches the splash
        // screen in a new process.
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    override fun init() {
        Log.i("MyApplication", "init")
        INSTANCE = this
        if (AppFlags.language != getLocale(this).language) {
            AppFlags.clearLocation()
        }
        AppFlags.language = getLocale(this).language
        initSmartRefresh()
        // Push setup is skipped while AppFlags.isConfirm is false.
        if (AppFlags.isConfirm) {
            initDelegate()
        }
        registerActivityLifecycleCallbacks(AppActivityLifecycleCallbacks(this))
    }

    override fun initCurrentProcess() {
        Log.i("MyApplication", "initCurrentProcess")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // AppFlags.language is not updated here, so the comparison is always against the language
        // that init() saved.
        languageChanged = AppFlags.language != getLocale(this).language
    }
}
