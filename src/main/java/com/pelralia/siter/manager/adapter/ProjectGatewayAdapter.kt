/*
 * Binds a list of gateway records to swipeable RecyclerView rows, each showing the gateway's name
 * and code, an online badge, a state badge and five sub-device counters. Every row is built by
 * SwipeViewFactory from the item layout plus an edit panel layout, and all rows share the one
 * helper object created with the adapter. The adapter handles no clicks itself: a tap on the edit
 * button goes to actionListener and a tap on the row goes to itemClickListener, and either may be
 * left null. dataList is read on every count and every bind.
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
import com.pelralia.siter.manager.model.vo.ProjectGatewayData

class ProjectGatewayAdapter(dateList: List<ProjectGatewayData> = mutableListOf()) :
    RecyclerView.Adapter<SwipeViewHolder>() {

    /**
     * Assigning only swaps the reference; calling a notify method so the rows redraw is left to
     * whoever assigns it.
     */
    var dataList: List<ProjectGatewayData> = dateList
        set(value) {
            field = value
        }

    var itemClickListener: ((View, Int) -> Unit)? = null
    /**
     * Receives the tapped view, the position captured at bind time, the holder's position at click
     * time, the bound item and the holder's consumer.
     */
    var actionListener: ((View, Int, Int, ProjectGatewayData, h) -> Unit)? = null
    /**
     * Created once per adapter and handed to every row built in onCreateViewHolder.
     */
    private val swipeHelper = j()

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeViewHolder {
        // viewType is ignored, so every row has the same item layout and the same edit panel.
        val view = SwipeViewFactory.createSwipeConsumer(
            parent, R.layout.item_project_gateway,
            R.layout.view_swipe_project_edit, swipeHelper
        )
        return SwipeViewHolder(view)
    }

    override fun onBindViewHolder(holder: SwipeViewHolder, position: Int) {
        val item = dataList[position]
        val itemView = holder.itemView
        //btn
        itemView.findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            actionListener?.invoke(it, position, holder.adapterPosition, item, holder.consumer)
        }
        // For example, name "North" and code "G01" show as "North (G01)".
        itemView.findViewById<TextView>(R.id.tv_title).text = item.name + " (" + item.code + ")"
        itemView.findViewById<TextView>(R.id.tv_status).text = "${item.onlineName}"
        itemView.findViewById<TextView>(R.id.tv_fault).text = "${item.stateName}"
        //onlineStatus
        when (item.onlineStatus) {
            DeviceState.OnLine -> {
                itemView.findViewById<TextView>(R.id.tv_status).setBackgroundResource(R.drawable.shape_green)
                itemView.findViewById<TextView>(R.id.tv_status).setTextColor(0xffffffff.toInt())
            }
            DeviceState.OffLine, DeviceState.UnknownStatus -> {
                itemView.findViewById<TextView>(R.id.tv_status).setBackgroundResource(R.drawable.shape_silver)
                itemView.findViewById<TextView>(R.id.tv_status).setTextColor(0xff000000.toInt())
            }
            else -> {}
        }
        //state
        when (item.state) {
            DeviceState.Fault -> {
                itemView.findViewById<TextView>(R.id.tv_fault).setBackgroundResource(R.drawable.shape_red)
                itemView.findViewById<TextView>(R.id.tv_fault).setTextColor(0xffffffff.toInt())
            }
            DeviceState.Alarm -> {
                itemView.findViewById<TextView>(R.id.tv_fault).setBackgroundResource(R.drawable.shape_orange)
                itemView.findViewById<TextView>(R.id.tv_fault).setTextColor(0xffffffff.toInt())
            }
            DeviceState.UnderVoltage -> {
                itemView.findViewById<TextView>(R.id.tv_fault).setBackgroundResource(R.drawable.shape_yellow)
                itemView.findViewById<TextView>(R.id.tv_fault).setTextColor(0xffffffff.toInt())
            }
            DeviceState.UnknownStatus -> {
                itemView.findViewById<TextView>(R.id.tv_fault).setBackgroundResource(R.drawable.shape_silver)
                itemView.findViewById<TextView>(R.id.tv_fault).setTextColor(0xff000000.toInt())
            }
            DeviceState.Normal -> {
                itemView.findViewById<TextView>(R.id.tv_fault).setBackgroundResource(R.drawable.shape_green)
                itemView.findViewById<TextView>(R.id.tv_fault).setTextColor(0xffffffff.toInt())
            }
            else -> {}
        }

        // The templates turn each count into text, so 12 shows as "12". A bare Int passed to
        // TextView.setText would be read as a string resource id.
        itemView.findViewById<TextView>(R.id.tv_sub_device_count).text = "${item.subDeviceCount}"
        itemView.findViewById<TextView>(R.id.tv_sub_device_count_on_line).text = "${item.onlineCount}"
        itemView.findViewById<TextView>(R.id.tv_sub_device_count_report).text = "${item.reportCount}"
        itemView.findViewById<TextView>(R.id.tv_sub_device_count_fault).text = "${item.faultCount}"
        itemView.findViewById<TextView>(R.id.tv_sub_device_count_under_voltage).text = "${item.underVoltageCount}"

        // The position is read when the tap happens, so it stays right after the list shifts. It
        // is NO_POSITION (-1) if the row is no longer bound.
        itemView.findViewById<ConstraintLayout>(R.id.item_project_gateway).setOnClickListener {
            itemClickListener?.invoke(it, holder.adapterPosition)
        }
    }
}
