/*
 * When the search button is clicked, the list is refreshed only if the search box holds text.
 */
package app.order.repair.admin

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitReceiveAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 搜索按钮点击事件处理
 */
class ReceiveSearchClickListener(val fragment: RepairWaitReceiveAdminFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val et = fragment.view!!.findViewById<EditText>(ViewIds.et_search)
        // Empty text does nothing. Otherwise autoRefresh puts the layout into refreshing, which
        // fires its refresh listener.
        if (et.text.toString().isNotEmpty()) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
        }
    }
}
