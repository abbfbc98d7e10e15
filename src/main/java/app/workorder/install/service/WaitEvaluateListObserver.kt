/*
 * Applies a loaded wait-evaluate list to its fragment: it toggles the empty placeholder, advances
 * page after a load more and sets load-more availability from the list size. It then ends the
 * refresh, may switch the shared load state to LoadingState("install") and hands the list to the
 * adapter.
 */
package app.workorder.install.service

import android.view.View
import androidx.lifecycle.Observer
import app.project.state.UiState
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitEvaluateServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class WaitEvaluateListObserver(private val waitEvaluateFragment: InstallWaitEvaluateServiceFragment) :
    Observer<MutableList<OrderInfoInstallData>> {
    override fun onChanged(t: MutableList<OrderInfoInstallData>) {
        //当无数据的时候，显示占位布局
        if (t.size == 0) {
            waitEvaluateFragment.requireView().findViewById<View>(R.id.no_data).visibility =
                View.VISIBLE
        } else {
            waitEvaluateFragment.requireView().findViewById<View>(R.id.no_data).visibility =
                View.GONE
        }

        // A load more that brought this list has loaded the next page.
        if (waitEvaluateFragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).state == RefreshState.Loading) waitEvaluateFragment.page += 1
        // With 10 rows per page: a refresh to page 1 that returns 10 items keeps load-more on. A
        // following load more that returns 14 items moves page to 2, and 14 < 20 turns load-more
        // off.
        if (t.size < waitEvaluateFragment.page * 10) {
            waitEvaluateFragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                .setEnableLoadMore(false) // 关闭加载
        } else {
            waitEvaluateFragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                .setEnableLoadMore(true) // 开启加载
        }
        waitEvaluateFragment.finishRefresh()
        // This check reads mLoadViewModel.state after finishRefresh() has run, and it leaves the
        // state alone on the first resume.
        waitEvaluateFragment.mLoadViewModel.apply {
            //非首次显示且当前不是刷新状态时，切换为加载状态
            if (!waitEvaluateFragment.isFirstResume() && state.value != UiState.RefreshState(
                    "install"
                )
            ) {
                waitEvaluateFragment.mLoadViewModel.state.value =
                    UiState.LoadingState("install")
            }
        }
        waitEvaluateFragment.adapter.setDataList(t)
    }
}
