/*
 * Pull-to-refresh for the completed install list. It resets pageNum to 1 and requests page 1,
 * filtered by the current search text.
 */
package app.workorder.install.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallCompleteServiceFragment

internal class InstallCompleteRefreshListener(
    private val fragment: InstallCompleteServiceFragment
) : OnRefreshListener {

    public override fun onRefresh(it: RefreshLayout) {
        // The reset comes first, so the list observer checks the result against a single page.
        fragment.pageNum = 1
        fragment.mViewModel.getList(1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }
}
