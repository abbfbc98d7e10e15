/*
 * Handles JPush broadcasts. When a registration id arrives, it stores the id in AppPrefs and binds
 * it on the server to the session token, retrying every 30 seconds until the server returns true.
 * When a notification is opened, it starts AbstractMessageDetailActivity with the push extras,
 * plus an "_id" parsed from the JSON extra. All other actions are ignored.
 */
package com.pelralia.siter.manager.repository.push.jpush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import cn.jpush.android.api.JPushInterface

import app.inject.providers.EntityEProvider
import com.pelralia.siter.manager.model.vo.MessageExtParam
import com.pelralia.siter.manager.repository.UserRepository
import app.inject.entities.nested.PushInterface
import com.pelralia.siter.manager.ui.activitys.my.AbstractMessageDetailActivity
import app.common.util.AppPrefs
import app.common.util.TraceLog
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyReceiver : BroadcastReceiver(), CoroutineScope by MainScope() {

    private val userRepository: UserRepository by EntityEProvider.instance()

    private companion object {
        // Kept in the companion so it is shared across receiver instances. Each new registration
        // cancels any pending attempt from an earlier broadcast.
        var registrationJob: Job? = null
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        when (intent.action) {
            JPushInterface.ACTION_REGISTRATION_ID -> {
                intent.extras?.getString(JPushInterface.EXTRA_REGISTRATION_ID)?.let {
                    sendRegistrationToServer(it)
                }
            }
            JPushInterface.ACTION_MESSAGE_RECEIVED -> {
            }
            JPushInterface.ACTION_NOTIFICATION_RECEIVED -> {
            }
            JPushInterface.ACTION_RICHPUSH_CALLBACK -> {
            }
            JPushInterface.ACTION_NOTIFICATION_OPENED -> {
                // Assumes the system always supplies a context for this action.
                context!!.startActivity(Intent(context, AbstractMessageDetailActivity::class.java).apply {
                    // "_id" is set from the parsed extra only when that JSON is present.
                    // putExtras(bundle) runs afterwards, so a bundle key named "_id" would replace
                    // it.
                    intent.extras?.let { bundle ->
                        bundle.getString(JPushInterface.EXTRA_EXTRA)
                            ?.let { Gson().fromJson(it, MessageExtParam::class.java) }
                            ?.let { putExtra("_id", it.id) }
                        putExtras(bundle)
                    }
                    // NEW_TASK is required when starting from a receiver. CLEAR_TOP reuses an
                    // existing instance of the activity and drops those above it.
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                })
            }
            JPushInterface.ACTION_CONNECTION_CHANGE -> {
            }
            else -> {
            }
        }
    }

    private fun sendRegistrationToServer(token: String) {
        PushInterface.PushLogger.log("sendRegistrationToServer token = $token")
        AppPrefs.instance.pushToken = token
        TraceLog.log("MyReceiver", "sendRegistrationToServer start ... ")
        registrationJob?.cancel()
        // Each retry calls this method again. That launches a fresh job, stores it in
        // registrationJob, and lets the current job finish.
        registrationJob = launch {
            try {
                val readMessage = withContext(Dispatchers.IO) {
                    userRepository.bindToken(AppPrefs.instance.token, token)
                }
                if (readMessage) {
                    TraceLog.log("MyReceiver", "sendRegistrationToServer success ")
                    return@launch
                }
                TraceLog.log("MyReceiver", "sendRegistrationToServer fail ")
                //后台发送失败，30s 后再尝试
                delay(10_000 * 3)
                sendRegistrationToServer(token)
            } catch (err: Throwable) {
                TraceLog.log("MyReceiver", "sendRegistrationToServer Throwable ${err.message} ")
                delay(10_000 * 3)
                sendRegistrationToServer(token)
            }
        }
    }
}
