/*
 * Handles Firebase Cloud Messaging callbacks. Every incoming message is logged, and one that
 * carries a notification payload opens the message detail screen with the data's id. A new token
 * is saved to Settings and then registered with the server through UserRepository on the IO
 * dispatcher. That work runs from coroutines launched in the service's MainScope. A registration
 * that returns false or throws schedules another attempt with the same token.
 */
package com.pelralia.siter.manager.repository.push.firebase

import android.content.Intent
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.repository.UserRepository
import com.pelralia.siter.manager.ui.activitys.my.AbstractMessageDetailActivity
import app.common.util.Logger
import com.pelralia.siter.manager.util.Settings
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Delegating CoroutineScope to MainScope lets sendRegistrationToServer call launch directly,
 * starting its coroutines on the main dispatcher.
 */
class MyFirebaseMessagingService : FirebaseMessagingService(), CoroutineScope by MainScope() {


    /**
     * Obtained through a property delegate from RepositoryProvider and first read inside the IO
     * block of a registration attempt.
     */
    private val userRepository: UserRepository by RepositoryProvider.lazyUserRepository()

    companion object {
        private const val PUSH_TAG = "_FCM_"
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        Logger.debug(PUSH_TAG, "onDeletedMessages ")
    }

    private fun logMessage(message: RemoteMessage) {
        Logger.debug(
            PUSH_TAG, "----------------" +
                    "\n messageId = ${message.messageId}" +
                    "\n messageType = ${message.messageType}" +
                    "\n originalPriority = ${message.originalPriority}" +
                    "\n priority = ${message.priority}" +
                    "sentTime = ${message.sentTime}" +
                    "\n data = ${message.data}"
        )
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        logMessage(message)
        // Data-only messages have no notification and start nothing; the id extra is null when the
        // data map has no id key.
        message.notification?.let { notify ->
            Logger.debug(PUSH_TAG, "notify =  ${notify.title} ${notify.body}")
            val intent = Intent(this@MyFirebaseMessagingService, AbstractMessageDetailActivity::class.java).apply {
                putExtra("_id", message.data["id"] as String?)
                // NEW_TASK lets a Service, which has no task of its own, start an activity;
                // CLEAR_TOP clears activities above an existing instance of the detail screen.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            startActivity(intent)
        }
    }

    override fun onMessageSent(str: String) {
        super.onMessageSent(str)
        Logger.debug(PUSH_TAG, "onMessageSent $str")
    }

    override fun onSendError(str: String, exception: Exception) {
        super.onSendError(str, exception)
        Logger.debug(PUSH_TAG, "onSendError $str $exception")
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.debug(PUSH_TAG, "onNewToken $token ")
        sendRegistrationToServer(token)
    }

    /**
     *  Stores the token and sends it to the server, retrying every 30 seconds until it succeeds.
     */
    private fun sendRegistrationToServer(token: String) {

        // Saved before any network call, so the token is kept locally even when every attempt
        // fails.
        Settings.issueToken = token

        Logger.debug(PUSH_TAG, "sendRegistrationToServer start ... ")

        launch {
            try {
                val res = withContext(Dispatchers.IO) {
                    // Settings.account is read again on each attempt; a true result means the
                    // server accepted the token.
                    userRepository.registerPushToken(Settings.account, token)
                }
                if (res) {
                    Logger.debug(PUSH_TAG, "sendRegistrationToServer success ")
                } else {
                    Logger.debug(PUSH_TAG, "sendRegistrationToServer fail ")
                    // The retry calls this method again, which rewrites Settings.issueToken and
                    // launches a new coroutine, so attempts chain as separate coroutines 30 * 1000
                    // ms apart.
                    delay(30 * 1000)
                    //retry
                    sendRegistrationToServer(token)
                }
            } catch (e: Throwable) {
                // Any exception from the repository or the IO switch leads to the same wait and
                // retry as a false result.
                Logger.debug(PUSH_TAG, "sendRegistrationToServer Throwable ${e.message} ")
                delay(30 * 1000)
                sendRegistrationToServer(token)
            }
        }
    }
}
