package app.common.util

import android.util.Log

fun logCoroutine(msg: Any?) {
    logWithThread("testCoroutine", msg)
}

fun log(tag: String, msg: Any?) {
    // A null msg is logged as the text "null".
    Log.i(tag, msg?.toString() ?: "null")
}

fun logWithThread(tag: String, msg: Any?) {
    // Prefixes the thread description and its hash code so interleaved threads can be told apart.
    log(tag, "${Thread.currentThread()}${Thread.currentThread().hashCode()} ==> $msg")
}
