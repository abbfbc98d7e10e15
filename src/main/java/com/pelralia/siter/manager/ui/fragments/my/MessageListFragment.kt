/*
 * Shows a pull-to-refresh list of messages of one MessageType. onCreate reads the type from the
 * arguments. initView sets up the list, the refresh and load-more listeners, swipe-to-delete,
 * click-to-detail and the event subscriptions. startObserve connects the view model's message and
 * delete LiveData to observers, and the first resume starts a refresh. Clear and read events
 * reload the list, under a tag that onDestroy uses to unregister them.
 */
package com.pelralia.siter.manager.ui.fragments.my

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import app.ui.handlers.MessageDeleteObserver
import app.ui.handlers.MessageListObserver
import app.ui.handlers.MessageLoadMoreListener
import app.ui.handlers.MessageRefreshListener
import app.common.util.EventBus
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.MessageAdapter
import com.pelralia.siter.manager.model.event.ClearMessageEvent
import com.pelralia.siter.manager.model.event.ReadMessageEvent
import com.pelralia.siter.manager.model.vo.MessageType
import com.pelralia.siter.manager.ui.activitys.my.AbstractMessageDetailActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers

class MessageListFragment : AbstractFragment<MessageListFragmentViewModel>() {

    private lateinit var type: MessageType
    lateinit var adapter: MessageAdapter

    companion object {
        /**
         * Stores the type as its string value under "_type". onCreate maps that string back and
         * throws for anything other than Normal, Alarm or Fault, so instances should come from
         * this factory.
         */
        fun newInstance(type: MessageType): MessageListFragment {
            val messageListFragment = MessageListFragment()
            messageListFragment.arguments = bundleOf("_type" to type.value)
            return messageListFragment
        }
    }

    /**
     * Called by the refresh and load-more listeners and the event handlers. It forwards the flag
     * with the type set in onCreate, so it must not run before onCreate.
     */
    fun loadData(refresh: Boolean) {
        mViewModel.listMessage(type, refresh)
    }

    fun setNoDataVisible(visible: Boolean) {
        // Uses view!!, so it throws if called when the fragment has no view.
        view!!.findViewById<View>(ViewIds.no_data).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_recycleview_advance
    }

    override fun initView() {
        view!!.findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(context!!)
        view!!.findViewById<RecyclerView>(ViewIds.recyclerView).addItemDecoration(DividerItemDecoration(context!!, DividerItemDecoration.VERTICAL))
        // With auto load-more off, further pages are requested only when the load-more listener
        // fires.
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableAutoLoadMore(false)
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setOnRefreshListener(MessageRefreshListener(this))
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setOnLoadMoreListener(MessageLoadMoreListener(this))
        adapter = MessageAdapter()
        // Deletes by the swiped item's id; the outcome arrives through deleteResult, observed in
        // startObserve.
        adapter.onSwipeActionListener = { _, _, _, item, _ -> mViewModel.deleteMessage(item.id) }
        // requireActivity throws if the fragment is detached when the item is clicked.
        adapter.itemClickListener = { _, _, item -> AbstractMessageDetailActivity.start(requireActivity(), item.id) }
        view!!.findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
        initEventBus()
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // Runs only on the first resume; it starts the refresh animation and fires the refresh
        // listener, which loads the first page.
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }

    override fun onVisible() {
        super.onVisible()
        // Stops any refresh or load-more indicator still running when the fragment becomes visible
        // again.
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishRefresh()
    }

    // Key under which this fragment registers and unregisters its event subscriptions.
    fun getEventTag(): String {
        // A Fragment's toString includes an identity hash, so separate instances register under
        // separate keys.
        return this.toString()
    }

    override fun providerVMClass(): Class<MessageListFragmentViewModel>? {
        return MessageListFragmentViewModel::class.java
    }

    override fun startObserve() {
        super.startObserve()
        // Both observers are bound to this fragment's lifecycle, so they stop receiving updates
        // once it is destroyed.
        mViewModel.messages.observe(this, MessageListObserver(this))
        mViewModel.deleteResult.observe(this, MessageDeleteObserver(this))
    }

    fun initEventBus() {
        EventBus.register(getEventTag(), Dispatchers.Main, ClearMessageEvent::class.java) { loadData(true) }
        EventBus.register(getEventTag(), Dispatchers.Main, ReadMessageEvent::class.java) { loadData(true) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or unknown "_type" makes error() throw IllegalStateException, so a bad
        // argument fails here at creation.
        this.type = when (arguments?.getString("_type")) {
            MessageType.Normal.value -> MessageType.Normal
            MessageType.Alarm.value -> MessageType.Alarm
            MessageType.Fault.value -> MessageType.Fault
            else -> error("错误的消息类型")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same tag as initEventBus, so the handlers stop calling loadData after this
        // fragment is destroyed.
        EventBus.unregister(getEventTag())
    }
}
