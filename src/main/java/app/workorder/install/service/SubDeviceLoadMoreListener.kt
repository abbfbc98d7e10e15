package app.workorder.install.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallSubDeviceInfoFragment

class SubDeviceLoadMoreListener(private val fragment: InstallSubDeviceInfoFragment) :
    OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page advances before the request, e.g. page 2 becomes 3 and loadSubDevices receives
        // 3 with the current search text.
        fragment.page = fragment.page + 1
        fragment.page = fragment.page
        fragment.mViewModel.getSubDeviceList(
            fragment.activity!!.intent.getStringExtra("gatewayId"),
            fragment.page, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
