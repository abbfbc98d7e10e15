/*
 * Starts the push service for the logged-in session unless the build is international, in which
 * case it calls the empty `onPushDisabled` instead. The push object comes from the nested entity
 * provider and is reached through `pushFrom`. Setup is delayed in `viewModelScope`, so it is
 * cancelled if the view model is cleared first.
 */
package com.pelralia.siter.manager.ui.activitys.main

import androidx.lifecycle.viewModelScope

import app.common.manager.core.di.providers.EntityProvider
import app.inject.providers.nested.NestedEntityProvider
import app.resources.isInternationalPublish
import app.inject.entities.nested.PushInterface
import app.common.util.TraceLog

import com.pelralia.siter.manager.MyApplication
import com.pelralia.siter.manager.di.AbstractDIViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainViewModel : AbstractDIViewModel() {
    private val userRepository by EntityProvider.entities()
    private val push: PushInterface by NestedEntityProvider.nestedEntities()



    fun onPushDisabled() {
    }

    /**
     * Waits 3 × 1000 = 3000 ms before starting push. `initPush` runs before `resumePush` inside
     * the same coroutine, so resume always follows a finished init.
     */
    fun initJPush() {
        TraceLog.log("JPush","initJPush ............... ")
        viewModelScope.launch {
            delay(3 * 1000L)
            pushFrom(this@MainViewModel).initPush(MyApplication.getInstance())
            // Logged in: push resumes for this account (its alias, its id sent to the server).
            pushFrom(this@MainViewModel).resumePush()
        }
    }

    fun startPushIfNeeded() {
        if (isInternationalPublish()) {
            onPushDisabled()
            return
        }
        initJPush()
    }

    companion object {
        fun pushFrom(model: MainViewModel): PushInterface {
            return model.push
        }

    }
}
