package app.project.state

import app.common.util.TraceLog
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.handleMessage
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 协程异常处理：未捕获的异常结束加载状态，并把错误信息（如 "token过期"）交给 view model 的 message。
 */
class ExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: AbstractDIViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        TraceLog.log("ExceptionHandler", "throwable $exception")
        // postValue, because the failing coroutine may have run on any thread.
        viewModel.state.postValue(UiState.FinishState())
        viewModel.message.postValue(handleMessage(exception))
    }
}
