/*
 * Thin wrappers over Log.i: a null message prints "null", and the thread variant prefixes the
 * current thread and its hash code; TraceLog offers the same functions as static methods for Java.
 */
package app.common.util

import android.util.Log

fun logCoroutine(msg: Any?) {
    logWithThread("testCoroutine", msg)
}

fun log(tag: String, msg: Any?) {
    Log.i(tag, msg?.toString() ?: "null")
}

fun logWithThread(tag: String, msg: Any?) {
    log(tag, "${Thread.currentThread()}${Thread.currentThread().hashCode()} ==> $msg")
}

/**
 * The same logging under one name, as callers write it (TraceLog.log, TraceLog.i, ...).
 */
object TraceLog {
    @JvmStatic
    fun log(tag: String, msg: Any?) = app.common.util.log(tag, msg)

    @JvmStatic
    fun i(tag: String, msg: Any?) = app.common.util.log(tag, msg)

    @JvmStatic
    fun logCoroutine(msg: Any?) = app.common.util.logCoroutine(msg)
}
