/*
 * Starts a search when the search action is tapped. With any text in the search box, it triggers
 * the refresh layout's automatic refresh.
 */
package app.install.listeners

import app.resources.ViewIds

import android.view.View
import android.widget.EditText
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallGoingAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class GoingAdminSearchClickListener(
    private val fragment: InstallGoingAdminFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val keyword = fragment.view!!.findViewById<EditText>(app.resources.ViewIds.et_search).text.toString()
        // Empty text does nothing. Text made only of spaces still counts as non-empty and
        // refreshes.
        if (keyword.isNotEmpty()) {
            fragment.view!!.findViewById<SmartRefreshLayout>(app.resources.ViewIds.smartRefreshLayout).autoRefresh()
        }
    }
}
