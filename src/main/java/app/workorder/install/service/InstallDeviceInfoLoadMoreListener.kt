package app.workorder.install.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallDeviceInfoFragment

internal class InstallDeviceInfoLoadMoreListener(
    private val fragment: InstallDeviceInfoFragment
) : OnLoadMoreListener {

    /**
     * Asks for the next page; DeviceListObserver advances pageIndex once it has loaded, so a page
     * that failed is asked for again. Each page is requested with the same "id" intent
     * extra and the current search text.
     */
    public override fun onLoadMore(it: RefreshLayout) {
        var i: Int = fragment.pageIndex
        i = fragment.pageIndex
        fragment.pageIndex = i
        fragment.mViewModel.getDeviceList(fragment.activity!!.intent.getStringExtra("id"),
                fragment.pageIndex + 1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }
}
