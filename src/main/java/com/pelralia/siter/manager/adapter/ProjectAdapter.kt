/*
 * Shows a list of projects in a RecyclerView, where each row is a swipeable card that
 * SwipeViewFactory builds from an item layout and a swipe layout. Each project is wrapped in an
 * ExpandItem whose expand flag starts false. onBindViewHolder fills in the title, the address and
 * the gateway, sub-device and connection-device counts, and uses the flag to show or hide the
 * count panel. The state passed to the constructor applies to every row and decides whether the
 * expand arrow appears. Clicks on the delete icon, the arrow and the row go to listener objects
 * that receive the item, its flag, this adapter, the holder and the position.
 */
package com.pelralia.siter.manager.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.resources.ViewIds
import app.adapter.listener.ExpandItem
import app.adapter.listener.ProjectItemFirstClickListener
import app.adapter.listener.ProjectItemSecondClickListener
import app.adapter.listener.ProjectToggleClickListener
import app.adapter.listener.SwipeViewFactory

import c.b.a.a.h
import c.b.a.a.j

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.enums.ProjectState
import com.pelralia.siter.manager.model.vo.ProjectData

class ProjectAdapter(list: MutableList<ProjectData> = mutableListOf(), private val state: ProjectState) :
    RecyclerView.Adapter<SwipeViewHolder>() {
    /**
     * Backing list in display order, so RecyclerView position pos maps straight to items[pos] and
     * any change here needs a matching notify call.
     */
    private val items = mutableListOf<ExpandItem<ProjectData>>()
    private var onDeleteListener: ((View, Int, ProjectData) -> Unit)? = null
    private var onSwipeListener: ((View, Int, Int, ProjectData, h) -> Unit)? = null
    private var onItemClickListener: ((View, Int, ProjectData) -> Unit)? = null
    private var onArrowClickListener: ((View, Int) -> Unit)? = null
    /**
     * Shared by every row built in onCreateViewHolder, and assigned in init before RecyclerView
     * can ask for a view holder.
     */
    private lateinit var swipeConfig: j

    init {
        setData(list)
        swipeConfig = j()
    }

    fun getArrowClickListener(): ((View, Int) -> Unit)? {
        return onArrowClickListener
    }

    override fun getItemCount() = items.size


    // Every project starts collapsed
    fun setData(list: List<ProjectData>) {
        for (item in list) {
            items.add(ExpandItem(item, false))
        }
    }

    fun setOnDeleteListener(listener: (View, Int, ProjectData) -> Unit) {
        this.onDeleteListener = listener
    }

    fun setOnSwipeListener(listener: (View, Int, Int, ProjectData, h) -> Unit) {
        this.onSwipeListener = listener
    }

    fun setOnItemClickListener(listener: (View, Int, ProjectData) -> Unit) {
        this.onItemClickListener = listener
    }

    fun getOnDeleteListener() = onDeleteListener

    fun getOnSwipeListener() = onSwipeListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeViewHolder {
        return SwipeViewHolder(
            SwipeViewFactory.createSwipeConsumer(
                parent,
                R.layout.item_project,
                R.layout.view_swipe_project,
                swipeConfig
            )
        )
    }


    fun replaceData(list: List<ProjectData>) {
        // Clearing before setData makes this a replacement. notifyDataSetChanged then rebinds the
        // visible rows, and every project comes back collapsed because setData resets the flag.
        items.clear()
        setData(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SwipeViewHolder, pos: Int) {
        // Destructures the ExpandItem into the project and its expand flag as they stand at bind
        // time.
        val (project, expand) = items[pos]
        holder.itemView.apply {
            findViewById<TextView>(ViewIds.tv_title).text = project.name
            findViewById<TextView>(ViewIds.tv_address).text = project.address
            findViewById<TextView>(ViewIds.tv_gateway_count).text = project.gatewayCount.toString()
            findViewById<TextView>(ViewIds.tv_gateway_count_on_line).text =
                project.gatewayOnlineCount.toString()
            findViewById<TextView>(ViewIds.tv_gateway_count_fault).text =
                project.gatewayFaultCount.toString()
            findViewById<TextView>(ViewIds.tv_gateway_count_under_voltage).text =
                project.gatewayUnderVolatileCount.toString()
            findViewById<TextView>(ViewIds.tv_sub_device_count).text =
                project.subDeviceCount.toString()
            findViewById<TextView>(ViewIds.tv_sub_device_count_on_line).text =
                project.subDeviceOnLineCount.toString()
            findViewById<TextView>(ViewIds.tv_sub_device_count_report).text =
                project.subDeviceReportCount.toString()
            findViewById<TextView>(ViewIds.tv_sub_device_count_fault).text =
                project.subDeviceFaultCount.toString()
            findViewById<TextView>(ViewIds.tv_sub_device_count_under_voltage).text =
                project.subDeviceUnderVolatileCount.toString()
            findViewById<TextView>(ViewIds.tv_connection_device_count).text =
                project.connectionDeviceCount.toString()
            findViewById<TextView>(ViewIds.tv_connection_device_count_on_line).text =
                project.connectionDeviceOnLineCount.toString()
            findViewById<TextView>(ViewIds.tv_connection_device_count_report).text =
                project.connectionDeviceReportCount.toString()
            findViewById<TextView>(ViewIds.tv_connection_device_count_fault).text =
                project.connectionDeviceFaultCount.toString()
            findViewById<TextView>(ViewIds.tv_connection_device_count_under_voltage).text =
                project.connectionDeviceUnderVolatileCount.toString()
            // The expand arrow is hidden for projects that are not installed
            findViewById<ImageView>(ViewIds.iv_right).visibility = when (state) {
                // The when is used as a value with no else branch, so every ProjectState must be
                // listed, and a new state will not compile until it gets a visibility here.
                ProjectState.Overdue,ProjectState.Installing,ProjectState.Installed -> View.VISIBLE
                ProjectState.NotInstalled -> View.GONE
            }
            // Both branches set the arrow icon and the panel visibility, so a recycled row never
            // keeps the look of the project it showed before. Expanded means the up arrow and a
            // visible count panel; collapsed means the down arrow and the panel gone.
            if (expand) {
                findViewById<ImageView>(ViewIds.iv_right).setImageResource(R.mipmap.common_icon_arrow_up)
                findViewById<View>(ViewIds.layout_count_info).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(ViewIds.iv_right).setImageResource(R.mipmap.common_icon_arrow_down)
                findViewById<View>(ViewIds.layout_count_info).visibility = View.GONE
            }

                // Each bind builds fresh listeners that capture pos and expand as they are now, so
                // a click reports the position from the last bind.
                findViewById<ImageView>(ViewIds.iv_delete).setOnClickListener(
                    ProjectItemFirstClickListener(
                        project,
                        expand,
                        items[pos],
                        this@ProjectAdapter,
                        holder,
                        pos
                    )
                )
                // The arrow gets its listener even when the state hides it; a GONE view cannot be
                // tapped.
                findViewById<ImageView>(ViewIds.iv_right).setOnClickListener(
                    ProjectToggleClickListener(
                        project,
                        expand,
                        items[pos],
                        this@ProjectAdapter,
                        holder,
                        pos
                    )
                )
                // The whole row container gets a third listener type with the same arguments as
                // the delete and arrow listeners.
                findViewById<ConstraintLayout>(ViewIds.item_project).setOnClickListener(
                    ProjectItemSecondClickListener(
                        project,
                        expand,
                        items[pos],
                        this@ProjectAdapter,
                        holder,
                        pos
                    )
                )

        }

    }
}
