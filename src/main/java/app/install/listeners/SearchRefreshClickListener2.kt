package app.install.listeners

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallCompleteAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Calls autoRefresh() on the refresh layout only when the search box has text. Clicks with an empty
 * box do nothing.
 */
class SearchRefreshClickListener2(val fragment: InstallCompleteAdminFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.requireView().findViewById<EditText>(ViewIds.et_search).text.toString().isNotEmpty()) {
            fragment.requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
        }
    }
}
