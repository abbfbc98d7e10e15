/*
 * Handles the Boolean result of an after-sales set operation. On true it starts the layout's
 * refresh animation and calls loadData(true); in both cases it then logs the success or failure
 * string resource.
 */
package app.ui.handlers

import androidx.lifecycle.Observer
import app.common.util.logInt
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.my.AfterSaleListFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class AfterSaleSetResultObserver(val fragment: AfterSaleListFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        val tips = if (t) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
            fragment.loadData(true)
            R.string.set_success
        } else R.string.set_fail
        // tips is an Int resource id chosen by the branch above, and logInt is called on that id.
        tips.logInt()
    }
}
