package app.common.util

/**
 * One entry for the app's messages: the one-argument forms show the text to the user as a short
 * toast, the tagged forms only write to logcat.
 */
object Logger {

    @JvmStatic
    fun log(any: Any?) {
        ToastUtil.INSTANCE.showToast(any)
    }

    /**
     * The Int is a string resource id.
     */
    @JvmStatic
    fun logInt(i: Int) {
        ToastUtil.INSTANCE.showToast(i)
    }

    @JvmStatic
    fun log(tag: String, msg: Any?) {
        app.common.util.log(tag, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: Any?) {
        app.common.util.log(tag, msg)
    }

    @JvmStatic
    fun logCoroutine(msg: Any?) {
        app.common.util.logCoroutine(msg)
    }
}
