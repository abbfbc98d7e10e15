package app.project.state

/**
 * 界面状态类
 *
 */
sealed class UiState {
    /**
     * 加载中
     */
    data class Loading(
        val msg: String = "",
        val action: (() -> Unit)? = null
    ) : UiState()

    /**
     * 加载结束
     */
    data class Finish(
        val action: (() -> Unit)? = null
    ) : UiState()

    /**
     * 刷新
     */
    data class Refresh(
        val msg: String = "",
        val action: (() -> Unit)? = null
    ) : UiState()
}
