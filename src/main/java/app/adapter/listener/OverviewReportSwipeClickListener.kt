/*
 * Reports a click through the adapter's itemClickListener with the row's itemView, a fixed 0, the
 * position, the data and the holder's consumer.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OverviewReportAdapter
import com.pelralia.siter.manager.model.vo.OverviewReportData

class OverviewReportSwipeClickListener( val data: OverviewReportData, val adapter: OverviewReportAdapter, val holder: RecyclerView.ViewHolder, val position: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        // The holder must be an OverviewReportAdapter.ViewHolder, or the cast throws whenever a
        // callback is set.
        adapter.itemClickListener?.invoke(holder.itemView!!, 0,position, data,(holder as OverviewReportAdapter.ViewHolder).consumer)
    }
}
