package app.common.util

/*
 * Receiver forms of log/logInt: a String is shown as it is, an Int is a string resource id.
 * They live apart from ContextUtilsKt because log(Any?) and logInt(Int) there compile to the same
 * JVM signatures.
 */

fun String?.log() = Logger.log(this)

fun String?.loge() = Logger.log(this)

fun logContent(content: Any?) = Logger.log(content)

fun Int.logInt() = Logger.logInt(this)

fun Int.toast() = Logger.logInt(this)
