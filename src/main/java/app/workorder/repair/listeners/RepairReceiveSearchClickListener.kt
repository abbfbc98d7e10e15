package app.workorder.repair.listeners

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitReceiveServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * An empty search box is ignored. Only a non-empty query leads to autoRefresh() being called on the
 * refresh layout.
 */
class RepairReceiveSearchClickListener(private val fragment: RepairWaitReceiveServiceFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString().isNotEmpty()) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
        }
    }
}
