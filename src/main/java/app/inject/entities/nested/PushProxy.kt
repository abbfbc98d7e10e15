/*
 * Forwards each push call to a JPushService created in initPush; stopPush and resumePush throw
 * until initPush has run.
 */
package app.inject.entities.nested

import android.content.Context

class PushProxy : PushInterface {

    // 实体接口
    lateinit var pushs: PushInterface

    override fun initPush(context: Context) {
        PushInterface.PushLogger.log("initPush JPush")
        pushs = JPushService()
        pushs.initPush(context)
    }

    override fun stopPush() {
        pushs.stopPush()
    }

    override fun resumePush() {
        pushs.resumePush()
    }

}
