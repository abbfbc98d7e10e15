package app.workorder.install.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.d_2
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitReceiveServiceFragment

class ReceiveRefreshListener(
    private val fragment: InstallWaitReceiveServiceFragment,
) : d_2 {
    override fun a(refreshLayout: j) {
        fragment.page = 1
        // The literal 1 matches the page just reset; the current search text filters the list.
        fragment.mViewModel.getList(
            1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
