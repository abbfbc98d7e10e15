package app.ui.handlers

import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.b_2
import com.pelralia.siter.manager.ui.fragments.my.MessageListFragment

class MessageLoadMoreListener(val fragment: MessageListFragment) : b_2 {
    override fun b(it: j) {
        // Load-more path, so isRefresh is false.
        fragment.loadData(false)
    }
}
