/*
 * Pull-to-refresh for one order's device list. It resets pageIndex to 1 and requests that page
 * with the intent's "id" extra and the search text.
 */
package app.workorder.install.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallDeviceInfoFragment

class InstallDeviceInfoRefreshListener(
    private val fragment: InstallDeviceInfoFragment
) : OnRefreshListener {

    override fun onRefresh(it: RefreshLayout) {
        fragment.pageIndex = 1
        // getStringExtra gives null when the intent has no "id"; that value is passed on as it is.
        fragment.mViewModel.getDeviceList(
            fragment.activity!!.intent.getStringExtra("id"), fragment.pageIndex,
            fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
