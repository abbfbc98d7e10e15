package app.workorder.install.service

import android.view.View
import android.widget.EditText
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitEvaluateServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class WaitEvaluateSearchClickListener(private val waitEvaluateFragment: InstallWaitEvaluateServiceFragment) :
    View.OnClickListener {
    /**
     * Does nothing when the search text is empty. Otherwise it calls the refresh layout's
     * autoRefresh(), with the text unchanged.
     */
    override fun onClick(view: View?) {
        if (waitEvaluateFragment.requireView().findViewById<EditText>(R.id.et_search).text.toString()
                .isNotEmpty()
        ) {
            waitEvaluateFragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                .autoRefresh()
        }
    }
}
