/*
 * Puts each emitted after-sales list into the fragment's adapter and redraws it. Then it stops
 * both the refresh and load-more spinners on the SmartRefreshLayout, and toggles the empty-state
 * view.
 */
package app.ui.handlers

import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.MineAfterSalesData
import com.pelralia.siter.manager.ui.fragments.my.AfterSaleListFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class AfterSaleListObserver(val fragment: AfterSaleListFragment) : Observer<List<MineAfterSalesData>> {
  override fun onChanged(t: List<MineAfterSalesData>) {
    // The adapter's rows become exactly t, so earlier pages stay on screen only if the emitted
    // list still contains them.
    fragment.adapter.dataList = t
    fragment.adapter.notifyDataSetChanged()
    // Both spinners are finished with success true, whichever gesture started the load.
    fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishRefresh(true)
    fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).finishLoadMore(true)
    fragment.showNoData(t.isEmpty())
  }
}
