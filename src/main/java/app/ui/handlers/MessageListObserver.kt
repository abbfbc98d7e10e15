/*
 * Pushes each emitted message list into MessageListFragment's adapter and redraws it. It then ends
 * any pending load-more or refresh on the SmartRefreshLayout and shows the no-data view when the
 * list is empty.
 */
package app.ui.handlers

import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.MessageData
import com.pelralia.siter.manager.ui.fragments.my.MessageListFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MessageListObserver(val fragment: MessageListFragment) : Observer<List<MessageData>> {
    override fun onChanged(t: List<MessageData>) {
        // messages is replaced outright, so the rows shown are exactly t.
        fragment.adapter.messages = t
        fragment.adapter.notifyDataSetChanged()
        // Both finishes are called on every emission, whichever gesture started the load.
        fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishLoadMore()
        fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishRefresh()
        fragment.setNoDataVisible(t.isEmpty())
    }
}
