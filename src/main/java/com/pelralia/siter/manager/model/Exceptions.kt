/*
 * Turns failures of suspend network calls into two exception types and user-facing text. The
 * tryCatch wrappers run the call and send other exceptions through parseException, which keeps a
 * BusinessException and wraps the rest in ApiException. The first two wrappers rethrow a
 * CancellationException unchanged. A response whose code is not 100 becomes a BusinessException
 * carrying the server's code and msg. handleMessage then picks the text to show.
 */
package com.pelralia.siter.manager.model

import app.resources.isDebugBuild
import com.pelralia.http.base.BaseResponse
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * 仅调试包附带原始异常信息
 */
fun debugMsg(debugMsg: String?) = if (isDebugBuild()) "：${debugMsg}" else ""

/**
 * 根据 code 处理异常信息
 */
fun handleMessage(throwable: Throwable): String {
    // A BusinessException with code 103 maps to fixed text; otherwise its message goes through
    // toString, so a null msg yields the text "null".
    val errorMessage = when (throwable) {
        is ApiException -> {
            throwable.message
        }
        is BusinessException -> {
            when (throwable.code) {
                103 -> {
                    "token过期"
                }
                else -> {
                    throwable.message.toString()
                }
            }
        }
        else -> {
            throwable.message
        }
    }
    // The fallback only matters in the else branch when the message is null.
    return errorMessage ?: throwable.message.toString()
}

/**
 * 统一处理异常
 */
fun parseException(e: Exception?): Exception {
    // BusinessException is checked first and returned as is, so a server error thrown inside the
    // wrappers keeps its code.
    if (e is BusinessException) {
        return e
    } else if (e is HttpException) {
        // HTTP errors keep their status code; for example, a 500 response gives ApiException(500,
        // ...).
        return ApiException(e.code(), "网络异常" + debugMsg(e.message), e)
    } else if (e is ConnectException ||
        e is SocketException ||
        e is UnknownHostException ||
        e is SocketTimeoutException ) {
        // Connection, socket, unknown-host and timeout failures carry no status, so the code is
        // -1.
        return ApiException(-1, "网络异常" + debugMsg(e?.message), e)
    }
    // Anything else, including a null e, gets the generic message and code -1.
    return ApiException(-1, "请求失败，请稍后再试" + debugMsg(e?.message), e)
}

suspend fun <T : Any> tryCatchApiAndBusinessException(
        call: suspend () -> BaseResponse<T?>
): T? {
    // 捕获异常，可能是 http 错误
    val baseResponse = try {
        call()
    } catch (e: CancellationException) {
        // Rethrown untouched so coroutine cancellation still propagates instead of becoming an
        // ApiException.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        throw parseException(e)
    }
    // 捕获异常，可能是业务错误
    try {
        // 100 is the only success code; for example, code 103 throws BusinessException(103, msg),
        // which parseException returns unchanged.
        if (baseResponse.code != 100) {
            throw BusinessException(
                    baseResponse.code,
                    baseResponse.msg
            )
        }
        // data may be null even on success, hence the nullable result.
        return baseResponse.data // 都成功了再返回
    } catch (e: Exception) {
        e.printStackTrace()
        throw parseException(e)
    }
}

suspend fun tryCatchApiAndBusinessExceptionForBoolean(
        call: suspend () -> BaseResponse<*>
): Boolean {
    // 捕获异常，可能是 http 错误
    val baseResponse = try {
        call()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        throw parseException(e)
    }
    // 捕获异常，可能是业务错误
    try {
        if (baseResponse.code != 100) {
            throw BusinessException(
                    baseResponse.code,
                    baseResponse.msg
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw parseException(e)
    }
    return true // 都成功了再返回
}

//仅接口异常
suspend fun <T : Any> tryCatchApiException(
        call: suspend () -> BaseResponse<T?>
): BaseResponse<T?> {
    // 捕获异常，可能是 http 错误
    return try {
        // No code check here: the response is returned whatever its code, and a
        // CancellationException is wrapped like any other exception.
        call()
    } catch (e: Exception) {
        e.printStackTrace()
        throw parseException(e)
    }
}

/**
 * A failed call: HTTP error, no network, or any other transport failure (code -1 when there is no
 * HTTP status).
 */
class ApiException(val code: Int, override val message: String, cause: Throwable? = null) :
    Exception(message, cause)

/**
 * The server answered with a code other than 100; message is the server's msg.
 */
class BusinessException(val code: Int, override val message: String?) : Exception(message)
