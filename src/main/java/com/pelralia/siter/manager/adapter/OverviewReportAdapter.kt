/*
 * Shows overview reports in a RecyclerView whose rows are built by SwipeViewFactory from an item
 * layout plus a swipe layout, with one swipe helper shared by all rows. On each bind, the row and
 * its delete icon get fresh listener objects holding the item, this adapter, the holder and the
 * bound position. The same bind then fills the title, project name and a combined address. setData
 * and removeItem change the backing list and then refresh every row.
 */
package com.pelralia.siter.manager.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.listener.OverviewReportClickListener
import app.adapter.listener.OverviewReportSwipeClickListener
import app.adapter.listener.SwipeViewFactory
import c.b.a.a.h
import c.b.a.a.j
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OverviewReportData
import kotlinx.android.synthetic.main.item_overview_report.view.*

class OverviewReportAdapter(private var context: Context, private var reports: MutableList<OverviewReportData>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Public callback for the owner to set; it takes the view, two positions, the report and the
    // row's swipe consumer, and is null until assigned.
    var itemClickListener: ((view: View, position: Int, setViewPosition: Int, item: OverviewReportData, viewHolderConsumer: h) -> Unit)? =
        null
    var deleteListener: ((view: View, position: Int, item: OverviewReportData) -> Unit)? =  null
    // Created once and passed to every row built in onCreateViewHolder, so all rows share this
    // single instance.
    private val swipeHelper: j = j()

    // Reads the current list directly; a position outside 0 until size throws
    // IndexOutOfBoundsException.
    fun getItem(position: Int) : OverviewReportData {
        return reports[position]
    }

    fun setData(list: MutableList<OverviewReportData>) {
        // Stores the caller's list reference without copying, so later changes the caller makes to
        // it appear on the next bind.
        reports = list
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        // removeAt shifts later items down by one; the full refresh rebinds every row so each
        // listener gets its new position.
        reports.removeAt(position)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return reports.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: OverviewReportData = reports[position]
        when(holder) {
            is ViewHolder -> {
                // The position is captured when the row is bound, so listeners stay correct only
                // because every list change triggers a full rebind.
                holder.itemView.setOnClickListener(OverviewReportClickListener(item, this, holder, position))

                // Delete event
                holder.itemView.findViewById<ImageView>(R.id.iv_delete).setOnClickListener(OverviewReportSwipeClickListener(item, this, holder, position))
            }
            else -> {
                // Only holders from onCreateViewHolder reach this adapter, so this branch is hit
                // only if some other holder type is passed in.
                throw IllegalArgumentException("错误的viewHolder")
            }
        }

        when(holder) {
            is ViewHolder -> {
                holder.itemView.tv_title.text = context.resources.getString(R.string.device_code_extra) + item.code
                holder.itemView.tv_name.text = item.projectName
                // The five parts are joined in country, province, city, region, address order with
                // no separators.
                holder.itemView.tv_address.text = item.installCountry + item.installProvince + item.installCity + item.installRegion + item.installAddress
            }
            else -> {
                throw IllegalArgumentException("错误的viewHolder")
            }
        }
    }

    // viewType is ignored because every row uses the same swipeable layout pair.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            SwipeViewFactory.createSwipeConsumer(
                parent,
                R.layout.item_overview_report,
                R.layout.view_swipe_overview,
                swipeHelper
            )
        )
    }

    class ViewHolder(consumer: h): SwipeViewHolder(consumer)
}
