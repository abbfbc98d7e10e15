package app.order.repair.admin

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitCompleteAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class CompleteSearchClickListener2(val fragment: RepairWaitCompleteAdminFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val searchContent = fragment.view!!.findViewById<EditText>(ViewIds.et_search)

        // A click with an empty search box does nothing; whitespace-only text is not trimmed, so
        // it still calls autoRefresh().
        if (searchContent.text.toString().isNotEmpty())
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
    }
}
