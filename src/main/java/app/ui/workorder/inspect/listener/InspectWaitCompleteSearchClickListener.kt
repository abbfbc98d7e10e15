package app.ui.workorder.inspect.listener

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitCompleteServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class InspectWaitCompleteSearchClickListener(private val fragment: InspectWaitCompleteServiceFragment):
    View.OnClickListener {
    override fun onClick(v: View?) {
        // This acts only on non-empty text. Besides the autoRefresh() call, it resets page to 1 and
        // calls getList itself with the search text.
        if (fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString().isNotEmpty()) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
            fragment.page = 1
            fragment.mViewModel.getList(
                pageNum = 1,
                projectName = fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
            )
        }
    }

}
