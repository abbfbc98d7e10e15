/*
 * Restarts the wait-evaluate list from the first page, using the current search text.
 */
package app.workorder.install.service

import android.widget.EditText
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitEvaluateServiceFragment

class WaitEvaluateRefreshListener(private val waitEvaluateFragment: InstallWaitEvaluateServiceFragment) :
    OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        // page is reset before the request, so WaitEvaluateListObserver measures the result
        // against page 1, which is 10 rows.
        waitEvaluateFragment.page = 1
        waitEvaluateFragment.mViewModel.getList(
            1,
            waitEvaluateFragment.requireView().findViewById<EditText>(R.id.et_search).text.toString()
        )
    }
}
