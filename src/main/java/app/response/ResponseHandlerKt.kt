/*
 * Runs either a success block or an error block for a BaseResponse, inside a coroutineScope, so
 * the call returns only once any child coroutines of that block have finished.
 */
package app.response

import com.pelralia.http.base.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun handleResponse(
    response: BaseResponse<*>,
    successBlock: suspend CoroutineScope.() -> Unit,
    errorBlock: suspend CoroutineScope.() -> Unit
) {
    coroutineScope {
        // Only an explicit false selects errorBlock; any other value, including null if the field
        // allows it, runs successBlock.
        if (response.success == false) {
            errorBlock()
            // Returning here keeps successBlock from running after errorBlock.
            return@coroutineScope
        }
        successBlock()
    }
}

/**
 * The same check called on the response itself: `response.handleResponse({ … }, { … })`.
 */
@JvmName("handleResponseOn")
suspend fun BaseResponse<*>.handleResponse(
    onSuccess: suspend CoroutineScope.() -> Unit,
    onError: suspend CoroutineScope.() -> Unit
) = handleResponse(this, onSuccess, onError)
