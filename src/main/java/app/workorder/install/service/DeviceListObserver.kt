/*
 * Applies a loaded device list to the fragment: it updates pageIndex, turns load-more on or off
 * from the list size, ends refreshing and hands the list to the adapter.
 */
package app.workorder.install.service

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OrderConnectionDeviceListData
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallDeviceInfoFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class DeviceListObserver(private val deviceInfoFragment: InstallDeviceInfoFragment) :
    Observer<MutableList<OrderConnectionDeviceListData>> {
    override fun onChanged(t: MutableList<OrderConnectionDeviceListData>) {
        // A load more that brought this list has loaded the next page.
        if (deviceInfoFragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).state == RefreshState.Loading) deviceInfoFragment.pageIndex += 1
        // pageIndex is advanced before this check, so the check uses the page just loaded, with 10
        // rows per page: with pageIndex 2 and 17 items, 17 < 20 turns load-more off, while 20
        // items keeps it on.
        if (t.size < deviceInfoFragment.pageIndex * 10) {
            deviceInfoFragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                .setEnableLoadMore(false) // 关闭加载
        } else {
            deviceInfoFragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                .setEnableLoadMore(true) // 开启加载
        }
        deviceInfoFragment.finishRefreshing()
        deviceInfoFragment.adapter.setDataList(t)
    }
}
