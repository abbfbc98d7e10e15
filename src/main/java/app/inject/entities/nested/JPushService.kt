/*
 * Drives the JPush SDK through PushInterface. initPush starts the SDK with push stopped.
 * resumePush turns push back on, binds the stored account as an alias when there is one, and sends
 * the registration ID to the server. That report runs on the main scope and does the network bind
 * on IO. On a false result or an exception it waits 30 seconds and tries again.
 */
package app.inject.entities.nested

import android.content.Context

import app.inject.providers.EntityEProvider
import com.pelralia.siter.manager.repository.UserRepository
import app.push.alias.AliasBinder
import app.common.util.AppPrefs
import app.common.util.TraceLog

import cn.jpush.android.api.JPushInterface

import com.pelralia.siter.manager.MyApplication
import com.pelralia.siter.manager.model.vo.mineUserInfoDataFromSp

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 极光推送的实体
class JPushService : PushInterface, CoroutineScope {

    /**
     * Delegating to scope makes each launch in this class run on MainScope, so the retries below
     * start on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val scope = MainScope()

    private val userRepository by EntityEProvider.instance.get<UserRepository>()

    /**
     * Set only by initPush; stopPush or resumePush before initPush throws, because this lateinit
     * is still unset.
     */
    lateinit var mContext: Context

    override fun stopPush() {
        JPushInterface.stopPush(mContext)
    }

    override fun initPush(context: Context) {
        this.mContext = context
        JPushInterface.setDebugMode(true)

        JPushInterface.init(context)
        JPushInterface.setAlias(context, 1, "")
        // Stopping right after init keeps push off until resumePush is called.
        JPushInterface.stopPush(context)

        PushInterface.PushLogger.log("getRegistrationID  = ${JPushInterface.getRegistrationID(context)}")
    }

    /**
     * The token is saved to prefs before the request, so it is kept even if binding fails. Each
     * retry launches a new coroutine with no limit, so retries go on until the bind succeeds or
     * the scope is cancelled.
     */
    private fun sendRegistrationToServer(token: String) {

        PushInterface.PushLogger.log("sendRegistrationToServer token = $token")
        AppPrefs.instance.pushToken = token //存起来
        TraceLog.log("JPush", "sendRegistrationToServer start ... ")

        launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    userRepository.bindToken(
                        AppPrefs.instance.token,
                        token
                    )
                }

                if (result) {
                    TraceLog.log("JPush", "sendRegistrationToServer success ")
                } else {
                    TraceLog.log("JPush", "sendRegistrationToServer fail ")
                    // 失败就再做请求
                    delay(30000)
                    sendRegistrationToServer(token)
                }
            } catch (e: Throwable) {
                TraceLog.log("JPush", "sendRegistrationToServer Throwable ${e.message} ")
                // 失败就再做请求
                delay(30000)
                sendRegistrationToServer(token)
            }
        }
    }

    override fun resumePush() {
        JPushInterface.resumePush(mContext)


        // The alias is bound only when stored user info exists and its account is non-null.
        mineUserInfoDataFromSp()?.account?.let {
            // 如果有用户信息就绑定别名
            AliasBinder.bindAlias(it)
        }

        // 提前获取 registerid
        // 向服务器注册机号
        sendRegistrationToServer(JPushInterface.getRegistrationID(MyApplication.INSTANCE))
    }


}
