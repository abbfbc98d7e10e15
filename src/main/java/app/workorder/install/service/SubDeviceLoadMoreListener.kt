package app.workorder.install.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallSubDeviceInfoFragment

class SubDeviceLoadMoreListener(private val fragment: InstallSubDeviceInfoFragment) :
    OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the next page, e.g. from page 2 loadSubDevices receives 3 with the current
        // search text. SubDeviceListObserver advances the page once it has loaded, so a page that
        // failed is asked for again.
        fragment.page = fragment.page
        fragment.mViewModel.getSubDeviceList(
            fragment.activity!!.intent.getStringExtra("gatewayId"),
            fragment.page + 1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
