/*
 * Alias results arrive asynchronously through the push receiver, so the sequence number is the
 * only link back to the request. The pending map is concurrent for that reason. appContext and the
 * companion's requestId are shared by every send and retry of the lazy singleton.
 */
package app.push.alias

import android.content.Context
import android.os.Handler
import android.os.Looper

import app.inject.entities.nested.PushInterface

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage

import java.util.concurrent.ConcurrentHashMap

/**
 * 极光推送别名操作的分发：send 按序号记下请求并发给 JPush，PushReceiver 把结果交回这里。
 * 超时或服务器繁忙时，过一会儿用新序号重发同一请求。
 */
class PushCallbackDispatcher private constructor() {

    /**
     * 一次别名/标签请求
     */
    class Request {
        /** 操作类型，目前只有 [ACTION_SET] */
        var type = 0
        var alias: String? = null
        /** 标签，别名请求为 null */
        var extra: Set<String>? = null
        /** true 为别名操作 */
        var flag = false

        override fun toString() = "Request(type=$type, alias=$alias, extra=$extra, flag=$flag)"
    }

    /**
     * Requests still waiting for their result, by sequence number.
     */
    private val pending = ConcurrentHashMap<Int, Request>()

    /**
     * Application context of the last send, kept for retries.
     */
    private var appContext: Context? = null

    private val handler = Handler(Looper.getMainLooper())

    fun send(context: Context, sequence: Int, request: Request) {
        appContext = context.applicationContext
        // Only alias requests (flag true) of type ACTION_SET are sent and stored. Any other
        // request is logged and dropped, so it never gets a result or a retry.
        if (request.flag && request.type == ACTION_SET) {
            pending[sequence] = request
            log("setAlias sequence=$sequence alias=${request.alias}")
            // A null alias is sent as an empty string.
            JPushInterface.setAlias(context, sequence, request.alias.orEmpty())
        } else {
            log("unsupported request sequence=$sequence $request")
        }
    }

    fun onAliasOperatorResult(context: Context?, message: JPushMessage?) {
        message ?: return
        // The entry is removed before the error check, so each sequence is resolved once. A retry
        // is stored again under a new number.
        val request = pending.remove(message.sequence)
        if (message.errorCode == 0) {
            log("alias success sequence=${message.sequence} alias=${message.alias}")
            return
        }
        log("alias fail sequence=${message.sequence} errorCode=${message.errorCode}")
        // An unknown sequence gives a null request, and no retry is made. Each retried failure
        // with code 6002 or 6014 schedules another retry.
        if (request != null && message.errorCode in RETRY_CODES) {
            retryLater(request)
        }
    }

    fun onTagOperatorResult(context: Context?, message: JPushMessage?) {
        logResult("tag", message)
    }

    fun onCheckTagOperatorResult(context: Context?, message: JPushMessage?) {
        logResult("check tag", message)
    }

    fun onMobileNumberOperatorResult(context: Context?, message: JPushMessage?) {
        logResult("mobile number", message)
    }

    /**
     * The app sends no tag or mobile-number requests, so these results are only logged.
     */
    private fun logResult(what: String, message: JPushMessage?) {
        message ?: return
        // Any request pending under this sequence is dropped too.
        pending.remove(message.sequence)
        log("$what result sequence=${message.sequence} errorCode=${message.errorCode}")
    }

    private fun retryLater(request: Request) {
        // The retry runs 60 seconds later on the main looper. It uses the context of the latest
        // send, and does nothing if none was recorded.
        handler.postDelayed({
            appContext?.let {
                // The counter is increased before use, so if requestId is 5 the retry goes out as
                // sequence 6.
                requestId++
                send(it, requestId, request)
            }
        }, RETRY_DELAY)
    }

    private fun log(any: Any?) {
        PushInterface.PushLogger.log("[alias] $any")
    }

    companion object {
        /** 设置别名 */
        const val ACTION_SET = 2

        private const val RETRY_DELAY = 60_000L

        /** 6002 超时，6014 服务器繁忙 */
        private val RETRY_CODES = setOf(6002, 6014)

        /** 请求序号，每次请求前加一 */
        var requestId = 0

        /**
         * The constructor is private, so this lazily created object is the one dispatcher.
         */
        val instance: PushCallbackDispatcher by lazy { PushCallbackDispatcher() }
    }
}
