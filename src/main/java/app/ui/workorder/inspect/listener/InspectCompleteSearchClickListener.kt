/*
 * Reacts to a tap by reading the fragment's search box and, only when it holds text, calling
 * autoRefresh() on the pull-to-refresh layout, so the layout's refresh callback does the fetching.
 */
package app.ui.workorder.inspect.listener

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectCompleteServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class InspectCompleteSearchClickListener(private val fragment: InspectCompleteServiceFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val searchStr =
            fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        if (searchStr.isNotEmpty()) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
        }
    }
}
