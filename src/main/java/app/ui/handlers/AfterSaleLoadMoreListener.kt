/*
 * Forwards the layout's load-more gesture to AfterSaleListFragment.loadData(false);
 * AfterSaleRefreshListener passes true for pull-to-refresh.
 */
package app.ui.handlers

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.my.AfterSaleListFragment

class AfterSaleLoadMoreListener(val fragment: AfterSaleListFragment) : OnLoadMoreListener {
    override fun onLoadMore(it: RefreshLayout) {
        fragment.loadData(false)
    }
}
