package app.overall.listener

import android.view.View
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.OverviewReportData
import com.pelralia.siter.manager.ui.fragments.overall.OverallReportFragment

/**
 * 请求报警列表观察者
 */
class ReportListObserver (
    private val fragment: OverallReportFragment
) : Observer<MutableList<OverviewReportData>> {

    override fun onChanged(list: MutableList<OverviewReportData>) {
        // Runs for every delivery, so loading and the refresh also end on an empty list, which shows
        // the no-data view instead.
        fragment.hideLoading()
        fragment.finishRefresh()
        fragment.requireView().findViewById<View>(ViewIds.no_data).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        fragment.adapter.setData(list)
    }
}
