package app.install.listeners

import app.resources.ViewIds

import android.widget.EditText
import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.b_2
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallGoingAdminFragment

class GoingAdminLoadMoreListener(
    private val fragment: InstallGoingAdminFragment
) : b_2 {
    override fun b(refreshLayout: j) {
        // The page is advanced before the request, so the data observer compares against the page
        // just requested.
        fragment.page++
        fragment.page = fragment.page
        fragment.mViewModel.getList(fragment.page, fragment.view!!.findViewById<EditText>(app.resources.ViewIds.et_search).text.toString())
    }
}
