package app.my.listeners

import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.d_2
import com.pelralia.siter.manager.ui.activitys.my.AfterSalesFeedbackDetailListActivity

class FeedbackRefreshListener(private val activity: AfterSalesFeedbackDetailListActivity) : d_2 {
    override fun a(refreshLayout: j) {
        // A refresh from the layout passes true; the reload after a successful send passes false.
        activity.refreshMessages(true)
    }
}
