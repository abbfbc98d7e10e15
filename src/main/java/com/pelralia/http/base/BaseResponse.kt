package com.pelralia.http.base

/**
 * The server's answer to every call: JSON {code, msg, data}. Code 100 is success; any other code
 * is a business failure (103 = token expired) and msg then holds the server's text.
 */
class BaseResponse<out T>(
    val code: Int,
    val msg: String?,
    val data: T
) {
    /**
     * Read from code, not from the JSON, so Gson leaves it alone.
     */
    val success: Boolean
        get() = code == 100

    fun isOK(): Boolean = success
}
