/*
 * Forwards pull-to-refresh on the message list to loadData(true); MessageListObserver stops the
 * spinner when data arrives.
 */
package app.ui.handlers

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.my.MessageListFragment

class MessageRefreshListener(val fragment: MessageListFragment) : OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        fragment.loadData(true)
    }
}
