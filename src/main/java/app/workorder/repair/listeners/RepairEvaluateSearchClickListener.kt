package app.workorder.repair.listeners

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitEvaluateServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Calls autoRefresh() on the refresh layout only when the search box holds text, so clicking with
 * an empty box does nothing.
 */
class RepairEvaluateSearchClickListener(private val fragment: RepairWaitEvaluateServiceFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString().isNotEmpty()) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
        }
    }
}
