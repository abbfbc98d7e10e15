package app.workorder.repair.listeners

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitReceiveServiceFragment

class RepairReceiveLoadMoreListener(private val fragment: RepairWaitReceiveServiceFragment) : OnLoadMoreListener {

    override fun onLoadMore(it: RefreshLayout) {
        // Advances pageNum before the request. The query is reread from the box, so an edited
        // search applies from this page on.
        fragment.position += 1
        fragment.position = fragment.position
        fragment.mViewModel.getList(fragment.position, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }
}
