package app.workorder.repair.listeners

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitReceiveServiceFragment

class RepairReceiveLoadMoreListener(private val fragment: RepairWaitReceiveServiceFragment) : OnLoadMoreListener {

    override fun onLoadMore(it: RefreshLayout) {
        // Asks for the next page; RepairReceiveListObserver advances position once it has loaded,
        // so a failed page is asked for again. The query is reread from the box, so an edited
        // search applies from this page on.
        fragment.position = fragment.position
        fragment.mViewModel.getList(fragment.position + 1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }
}
