/*
 * On pull or autoRefresh(), fetches page 1 with the search box text. pageNum is reset before the
 * call, so the list observer's size check starts again from the first page.
 */
package app.ui.workorder.inspect.listener

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitReceiveServiceFragment

class InspectReceiveRefreshListener(private val fragment: InspectWaitReceiveServiceFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.pageNum = 1
        fragment.getViewModel().getList(1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }
}
