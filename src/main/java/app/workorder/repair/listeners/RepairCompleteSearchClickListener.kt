package app.workorder.repair.listeners

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairCompleteServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Clicking the search action with an empty box does nothing. Only a non-empty query calls
 * autoRefresh() on the refresh layout.
 */
class RepairCompleteSearchClickListener(private val fragment: RepairCompleteServiceFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
                .isNotEmpty()
        ) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
        }
    }
}
