package app.workorder.install.service

import android.view.View
import android.widget.EditText
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallCompleteServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.resources.ViewIds

class CompleteSearchClickListener(val fragment: InstallCompleteServiceFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val key: String = fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        // An empty search box does nothing. Otherwise only autoRefresh() is called on the refresh
        // layout; nothing is loaded here.
        if (key.isNotEmpty()) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
        }
    }

}
