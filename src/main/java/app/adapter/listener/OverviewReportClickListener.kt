/*
 * Passes a click to the adapter's deleteListener with the report data and position captured at
 * construction, and does nothing when deleteListener is null.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OverviewReportAdapter
import com.pelralia.siter.manager.model.vo.OverviewReportData

class OverviewReportClickListener( val data: OverviewReportData, val adapter: OverviewReportAdapter, val holder: RecyclerView.ViewHolder, val position: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.deleteListener?.invoke(v!!, position, data)
    }
}
