package app.workorder.install.service

import android.widget.EditText
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitEvaluateServiceFragment

class WaitEvaluateLoadMoreListener(private val waitEvaluateFragment: InstallWaitEvaluateServiceFragment) :
    OnLoadMoreListener {
    override fun onLoadMore(it: RefreshLayout) {
        // Asks for the next page; WaitEvaluateListObserver advances page once it has loaded, so a
        // page that failed is asked for again. The observer then compares the list size against
        // the new page times 10.
        waitEvaluateFragment.page =
            waitEvaluateFragment.page
        waitEvaluateFragment.mViewModel.getList(
            waitEvaluateFragment.page + 1,
            waitEvaluateFragment.requireView().findViewById<EditText>(R.id.et_search).text.toString()
        )
    }
}
