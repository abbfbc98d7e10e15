/*
 * Binds sub-device records to swipeable rows, using the same factory, edit panel layout and shared
 * helper as the gateway list. Each row shows a device code, an address, a fault badge and an
 * online badge. Badge text comes from the item's ready-made strings, while badge colors are chosen
 * from its DeviceState fields. Taps on the edit button go to actionListener, and taps on the row
 * go to itemClickListener together with the item.
 */
package com.pelralia.siter.manager.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.listener.SwipeViewFactory
import c.b.a.a.h
import c.b.a.a.j
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.DeviceState
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData

class ProjectGatewaySubDeviceAdapter(dateList: List<ProjectSubDeviceData> = mutableListOf()) :
    RecyclerView.Adapter<SwipeViewHolder>() {

    var dataList: List<ProjectSubDeviceData> = dateList
        set(value) {
            field = value
        }

    /**
     * Unlike the gateway list's row callback, this one also receives the item captured at bind
     * time.
     */
    var itemClickListener: ((View, Int, ProjectSubDeviceData) -> Unit)? = null
    var actionListener: ((View, Int, Int, ProjectSubDeviceData, h) -> Unit)? = null
    /**
     * One instance is shared by every row this adapter creates.
     */
    private val swipeHelper = j()

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeViewHolder {
        val view = SwipeViewFactory.createSwipeConsumer(
            parent, R.layout.item_gateway_sub_device,
            R.layout.view_swipe_project_edit, swipeHelper
        )
        return SwipeViewHolder(view)
    }

    override fun onBindViewHolder(holder: SwipeViewHolder, position: Int) {
        val item = dataList[position]
        val itemView = holder.itemView
        //btn
        itemView.findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            // Both positions are passed: the first is fixed at bind time, and the second is read
            // when the tap happens.
            actionListener?.invoke(it, position, holder.adapterPosition, item, holder.consumer)
        }

        // A fixed label prefix is placed before the device code.
        itemView.findViewById<TextView>(R.id.tv_title).text = "设备编号：${item.code}"
        itemView.findViewById<TextView>(R.id.tv_address).text = item.address

        // The badge text comes from faultStatusStr, but its color comes from faultStatus, so the
        // two must agree for the badge to read correctly.
        itemView.findViewById<TextView>(R.id.tv_status_fault).text = item.faultStatusStr
        // Fault, Alarm, UnderVoltage and Normal map to red, orange, yellow and green with white
        // text, and UnknownStatus maps to silver with black text. Other values keep the recycled
        // view's previous styling.
        when (item.faultStatus) {
            DeviceState.Fault -> {
                itemView.findViewById<TextView>(R.id.tv_status_fault).setTextColor(0xffffffff.toInt())
                itemView.findViewById<TextView>(R.id.tv_status_fault).setBackgroundResource(R.drawable.shape_red)
            }
            DeviceState.Alarm -> {
                itemView.findViewById<TextView>(R.id.tv_status_fault).setTextColor(0xffffffff.toInt())
                itemView.findViewById<TextView>(R.id.tv_status_fault).setBackgroundResource(R.drawable.shape_orange)
            }
            DeviceState.UnderVoltage -> {
                itemView.findViewById<TextView>(R.id.tv_status_fault).setTextColor(0xffffffff.toInt())
                itemView.findViewById<TextView>(R.id.tv_status_fault).setBackgroundResource(R.drawable.shape_yellow)
            }
            DeviceState.UnknownStatus -> {
                itemView.findViewById<TextView>(R.id.tv_status_fault).setTextColor(0xff000000.toInt())
                itemView.findViewById<TextView>(R.id.tv_status_fault).setBackgroundResource(R.drawable.shape_silver)
            }
            DeviceState.Normal -> {
                itemView.findViewById<TextView>(R.id.tv_status_fault).setTextColor(0xffffffff.toInt())
                itemView.findViewById<TextView>(R.id.tv_status_fault).setBackgroundResource(R.drawable.shape_green)
            }
            else -> {}
        }

        itemView.findViewById<TextView>(R.id.tv_status_online).text = item.onlineStatusStr
        // OnLine is green with white text, and OffLine or UnknownStatus are silver with black
        // text. The label comes separately from onlineStatusStr.
        when (item.onlineStatus) {
            DeviceState.OnLine -> {
                itemView.findViewById<TextView>(R.id.tv_status_online).setTextColor(0xffffffff.toInt())
                itemView.findViewById<TextView>(R.id.tv_status_online).setBackgroundResource(R.drawable.shape_green)
            }
            DeviceState.OffLine, DeviceState.UnknownStatus -> {
                itemView.findViewById<TextView>(R.id.tv_status_online).setTextColor(0xff000000.toInt())
                itemView.findViewById<TextView>(R.id.tv_status_online).setBackgroundResource(R.drawable.shape_silver)
            }
            else -> {}
        }

        // The tap reports the current adapter position but the item from this bind.
        itemView.findViewById<ConstraintLayout>(R.id.item_device).setOnClickListener {
            itemClickListener?.invoke(it, holder.adapterPosition, item)
        }
    }

    /**
     * The companion object declares no members.
     */
    companion object
}
