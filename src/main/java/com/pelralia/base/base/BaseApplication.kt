package com.pelralia.base.base

import android.app.Application

/**
 * Application base: init() is the app's start-up hook, initCurrentProcess() runs for the process
 * that is starting, after init().
 */
abstract class BaseApplication : Application() {

    abstract fun init()

    abstract fun initCurrentProcess()

    override fun onCreate() {
        super.onCreate()
        init()
        initCurrentProcess()
    }
}
