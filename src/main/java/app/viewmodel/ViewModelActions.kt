/*
 * Runs view-model work in viewModelScope: optionally posts a loading state, runs the action, turns
 * failures into a message and ends with a finish state; the extension lets view models call handle
 * { … } directly.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.common.util.Logger
import app.project.state.UiState
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.handleMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * ViewModel 操作助手
 * 提供统一的 ViewModel 操作方法，简化异步请求的状态管理
 */
object ViewModelActions {
    @JvmStatic
    fun handle(
        viewModel: AbstractDIViewModel,
        loading: Boolean = true,
        action: suspend CoroutineScope.() -> Unit
    ) {
        // Returns at once; the block runs as a coroutine tied to the view model and is cancelled
        // with it.
        viewModel.viewModelScope.launch {
            try {
                Logger.log("ViewModels", "Loading")
                if (loading) {
                    viewModel.state.value = UiState.LoadingState()
                }
                action()
            } catch (cancellation: CancellationException) {
                // Rethrown so cancellation is not reported as an error message; finally still
                // posts FinishState.
                throw cancellation
            } catch (throwable: Throwable) {
                Logger.log("ViewModels", "throwable $throwable")
                // Any other Throwable becomes a message here instead of
                // propagating out of the scope.
                viewModel.message.value = handleMessage(throwable)
            } finally {
                Logger.log("ViewModels", "Finish")
                // Posted even when loading is false, so observers see FinishState without a prior
                // LoadingState.
                viewModel.state.value = UiState.FinishState()
            }
        }
    }
}

/**
 * `handle { … }` inside a view model: the same as ViewModelActions.handle(this, loading, logic).
 */
fun AbstractDIViewModel.handle(
    loading: Boolean = true,
    logic: suspend CoroutineScope.() -> Unit
) = ViewModelActions.handle(this, loading, logic)
