/*
 * On a click with non-empty search text, starts the refresh animation, resets the fragment's page
 * to 1 and asks the view model for page 1 filtered by that text.
 */
package app.workorder.install.service

import android.view.View
import android.widget.EditText
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitCompleteServiceFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitCompleteServiceViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.resources.ViewIds

class WaitCompleteSearchClickListener(val fragment: InstallWaitCompleteServiceFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val key: String = fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        // An empty search box does nothing. The text is read again for the request after
        // autoRefresh() has run.
        if (key.isNotEmpty()) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
            fragment.page = 1
            val viewModel: InstallWaitCompleteServiceViewModel = fragment.mViewModel
            viewModel.getList(1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
        }
    }

}
