package app.ui.handlers

import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.d_2
import com.pelralia.siter.manager.ui.fragments.my.MessageListFragment

class MessageRefreshListener(val fragment: MessageListFragment) : d_2 {
    override fun a(it: j) {
        // Pull-to-refresh path, so isRefresh is true.
        fragment.loadData(true)
    }
}
