package app.workorder.install.service

import android.widget.EditText
import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.d_2
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitEvaluateServiceFragment

class WaitEvaluateRefreshListener(private val waitEvaluateFragment: InstallWaitEvaluateServiceFragment) :
    d_2 {
    /**
     * Goes back to page 1 before loading, so the observer's page-size check uses pageIndex 1.
     */
    override fun a(it: j) {
        waitEvaluateFragment.page = 1
        waitEvaluateFragment.mViewModel.getList(
            1,
            waitEvaluateFragment.requireView().findViewById<EditText>(R.id.et_search).text.toString()
        )
    }
}
