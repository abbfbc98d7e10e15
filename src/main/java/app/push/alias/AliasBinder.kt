/*
 * Builds an alias request and sends it through PushCallbackDispatcher with the application
 * context.
 */
package app.push.alias

import com.pelralia.siter.manager.MyApplication

object AliasBinder {
    /**
     * 绑定别名
     * @param aliasStr 别名字符串
     */
    @JvmStatic
    fun bindAlias(aliasStr: String) {
        val aliasReq = PushCallbackDispatcher.Request()
        aliasReq.type = 2
        aliasReq.alias = aliasStr
        aliasReq.extra = null
        aliasReq.flag = true
        // The shared counter is bumped before sending, so each call uses a new id.
        PushCallbackDispatcher.requestId++
        PushCallbackDispatcher.instance
            .send(MyApplication.getInstance(), PushCallbackDispatcher.requestId, aliasReq)
    }
}
