package app.ui.handlers

import c.i.a.b.a.j
import c.i.a.b.g.d_2
import com.pelralia.siter.manager.ui.fragments.my.AfterSaleListFragment

class AfterSaleRefreshListener(val fragment: AfterSaleListFragment) : d_2 {
    override fun a(it: j) {
        // Pull-to-refresh path, so isRefresh is true.
        fragment.loadData(isRefresh = true)
    }
}
