/*
 * On pull-to-refresh, reloads the feedback messages by calling refreshMessages(true).
 * FeedbackSendResultObserver calls it with false instead.
 */
package app.my.listeners

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.activitys.my.AfterSalesFeedbackDetailListActivity

class FeedbackRefreshListener(private val activity: AfterSalesFeedbackDetailListActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.refreshMessages(true)
    }
}
