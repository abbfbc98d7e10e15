/*
 * Contract for push backends: init, stop and resume, plus a shared logger tagged Pushs.
 */
package app.inject.entities.nested

import android.content.Context

import app.common.util.TraceLog

interface PushInterface {

    fun initPush(context: Context)

    fun stopPush()

    fun resumePush()


    companion object PushLogger{
        fun log(any: Any?) {
            TraceLog.log("Pushs", any)
        }
    }
}
