package app.ui.workorder.inspect.listener

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitAuditServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class InspectWaitAuditSearchClickListener(private val fragment: InspectWaitAuditServiceFragment):
    View.OnClickListener {
    override fun onClick(v: View?) {
        // A click with an empty search box does nothing; only non-empty text reaches the
        // autoRefresh() call.
        if (fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString().isNotEmpty()) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
        }
    }
}
