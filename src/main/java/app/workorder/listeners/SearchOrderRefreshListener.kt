package app.workorder.listeners

import android.widget.EditText
import app.resources.ViewIds
import c.b.a.a.e_2 as LoadingDialog
import com.pelralia.siter.manager.ui.activitys.workOrder.SearchWorkOrderActivity

class SearchOrderRefreshListener(
    private val activity: SearchWorkOrderActivity
): LoadingDialog.OnLoadListener {

    private var page = 1

    override fun onRefresh(dialog: LoadingDialog) {
        //下拉刷新
        val search = activity.findViewById<EditText>(ViewIds.et_search)
        // Only a non-empty search box runs a query; an empty one just calls setLoading(true) on
        // the list helper.
        if (search.length() > 0) {
            // A refresh restarts paging at page 1 and stores it in page for later loads.
            page = 1
            activity.searchOrders(1)
        } else {
            activity.listHelper!!.setLoading(true)
        }
    }

    override fun onLoadMore(dialog: LoadingDialog) {
        //加载后页
        val search = activity.findViewById<EditText>(ViewIds.et_search)
        if (search.length() > 0) {
            // page is raised before the query, so page 1 is followed by 2, 3 and so on.
            page++
            activity.searchOrders(page)
        } else {
            activity.listHelper!!.setLoading(true)
        }
    }
}
