/*
 * Shows a mutable list of sub-device records as swipeable RecyclerView rows. onCreateViewHolder
 * wraps each row in a swipe consumer built from the device item layout and an edit layout, and
 * every row shares one swipeManager. onBindViewHolder fills the code, gateway, address and two
 * status badges from the record at that position. It then attaches click listeners that get the
 * record, the adapter, the holder and the position. dateList is read directly by index, so a
 * caller that changes it must notify the adapter itself.
 */
package com.pelralia.siter.manager.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.adapter.listener.SubDeviceClickListener
import app.adapter.listener.SubDeviceItemClickListener
import app.adapter.listener.SwipeViewFactory
import c.b.a.a.j as AdapterHelper
import c.b.a.a.h as SwipeItemState

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.DeviceState
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData

class ProjectSubDeviceAdapter(var dateList: MutableList<ProjectSubDeviceData> = mutableListOf()) :
    RecyclerView.Adapter<SwipeViewHolder>() {

    /**
     * Callback that takes the view, an action code, the position, the row's record and its swipe
     * consumer; it stays null until a caller assigns it.
     */
    var onSwipeAction: ((view: View, action: Int, position: Int, item: ProjectSubDeviceData, swipeLayout: SwipeItemState) -> Unit)? =
        null

    /**
     * Row-click callback with the view, position and record; it stays null until assigned.
     */
    var onItemClick: ((view: View, position: Int, data: ProjectSubDeviceData) -> Unit)? = null

    /**
     * Created once per adapter and passed to every consumer built in onCreateViewHolder, so all
     * rows share this instance.
     */
    val swipeManager = AdapterHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeViewHolder {
        return SwipeViewHolder(
            SwipeViewFactory.createSwipeConsumer(
                parent,
                R.layout.item_project_sub_device,
                R.layout.view_swipe_project_edit,
                swipeManager
            )
        )
    }

    override fun getItemCount(): Int {
        return dateList.size
    }

    /**
     * Both listeners keep the position from bind time, so an insert or remove must be followed by
     * a rebind, or they hold an index that has since moved.
     */
    override fun onBindViewHolder(holder: SwipeViewHolder, position: Int) {
        val data = dateList[position]
        holder.itemView.apply {

            findViewById<TextView>(R.id.tv_edit).setOnClickListener(
                SubDeviceClickListener(
                    data,
                    this@ProjectSubDeviceAdapter,
                    holder,
                    position
                )
            )

            // The resource string is a prefix and the value follows it directly; no separator is
            // added here.
            findViewById<TextView>(R.id.tv_title).text =
                context.getString(R.string.device_code_extra) + data.code

            findViewById<TextView>(R.id.tv_gateway).text =
                context.getString(R.string.attached_gateway) + data.gatewayName

            findViewById<TextView>(R.id.tv_address).text = data.address

            findViewById<TextView>(R.id.tv_status_fault).text = data.faultStatusStr

            // The fault state picks the fault badge background: Normal green, Fault red, Alarm and
            // RegisterFail orange, UnderVoltage yellow, UnknownStatus silver. Any other state sets
            // nothing, so a recycled row keeps the colours from its last bind.
            when (data.faultStatus) {
                DeviceState.Normal -> {
                    findViewById<TextView>(R.id.tv_status_online).setTextColor(Color.WHITE)
                    findViewById<TextView>(R.id.tv_status_fault).setBackgroundResource(R.drawable.shape_green)
                }
                DeviceState.Fault -> {
                    findViewById<TextView>(R.id.tv_status_online).setTextColor(Color.WHITE)
                    findViewById<TextView>(R.id.tv_status_fault).setBackgroundResource(R.drawable.shape_red)
                }
                DeviceState.Alarm, DeviceState.RegisterFail -> {
                    findViewById<TextView>(R.id.tv_status_online).setTextColor(Color.WHITE)
                    findViewById<TextView>(R.id.tv_status_fault).setBackgroundResource(R.drawable.shape_orange)
                }
                DeviceState.UnderVoltage -> {
                    findViewById<TextView>(R.id.tv_status_online).setTextColor(Color.WHITE)
                    findViewById<TextView>(R.id.tv_status_fault).setBackgroundResource(R.drawable.shape_yellow)
                }
                DeviceState.UnknownStatus -> {
                    findViewById<TextView>(R.id.tv_status_online).setTextColor(Color.BLACK)
                    findViewById<TextView>(R.id.tv_status_fault).setBackgroundResource(R.drawable.shape_silver)
                }
                else -> {
                }
            }
            // This runs after the fault block, so for OnLine, OffLine and UnknownStatus the online
            // text colour set here overrides the one set above. Any other online state keeps the
            // fault block's colour.
            findViewById<TextView>(R.id.tv_status_online).text = data.onlineStatusStr
            when (data.onlineStatus) {
                DeviceState.OnLine -> {
                    findViewById<TextView>(R.id.tv_status_online).setTextColor(Color.WHITE)
                    findViewById<TextView>(R.id.tv_status_online).setBackgroundResource(R.drawable.shape_green)
                }
                DeviceState.OffLine, DeviceState.UnknownStatus -> {
                    findViewById<TextView>(R.id.tv_status_online).setTextColor(Color.BLACK)
                    findViewById<TextView>(R.id.tv_status_online).setBackgroundResource(R.drawable.shape_silver)
                }
                else -> {
                }
            }

            // The row body gets its own listener, separate from the edit button's, and receives
            // the same four arguments.
            findViewById<ConstraintLayout>(R.id.item_device).setOnClickListener(
                SubDeviceItemClickListener(
                    data,
                    this@ProjectSubDeviceAdapter,
                    holder,
                    position
                )
            )
        }
    }

}
