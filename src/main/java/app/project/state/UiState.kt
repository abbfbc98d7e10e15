package app.project.state

/**
 * 界面状态类
 *
 */
sealed class UiState {
    /**
     * 加载中
     */
    data class LoadingState(
        val msg: String = "",
        val action: (() -> Unit)? = null
    ) : UiState()

    /**
     * 加载结束
     */
    data class FinishState(
        val action: (() -> Unit)? = null
    ) : UiState()

    /**
     * 刷新
     */
    data class RefreshState(
        val msg: String = "",
        val action: (() -> Unit)? = null
    ) : UiState()
}
