/*
 * Shows a list of gateway records as RecyclerView rows whose kind depends on the order state
 * string passed in. onCreateViewHolder turns that state into one of three holder classes, and
 * onBindViewHolder uses the holder class to decide which click listeners a row gets. Every
 * listener is handed the record, this adapter, the holder and the position at bind time. All three
 * kinds share the same text layout. The state is read only when holders are created, while
 * setDataList and removeItem change dataList and redraw every row.
 */
package com.pelralia.siter.manager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import c.b.a.a.h
import c.b.a.a.j

import app.adapter.listener.OrderGatewayCardClickListener
import app.adapter.listener.OrderGatewayClickListener
import app.adapter.listener.OrderGatewayItemClickListener
import app.adapter.listener.OrderGatewayNewSwipeClickListener
import app.adapter.listener.OrderGatewaySwipeClickListener
import app.adapter.listener.OrderGatewaySwipeRowClickListener
import app.adapter.listener.SwipeViewFactory

import app.common.util.formatDate
import app.resources.ViewIds

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderGatewayListData

/**
 * dataList is held by reference, so removeItem also shrinks the caller's list. context is used
 * only to look up the count string while binding, and state is compared with OrderState values.
 */
class OrderGatewayAdapter(@JvmField var context: Context, @JvmField var dataList: MutableList<OrderGatewayListData>,
                          @JvmField var state: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var itemClickListener: ((view: View, position: Int, data: OrderGatewayListData) -> Unit)? =
        null
    /**
     * Same accessor arrangement as itemClickListener; the callback type adds a flag and the row's
     * h value.
     */
    @JvmField
    var itemSwipeListener: ((view: View, flag: Int, position: Int, data: OrderGatewayListData, consumer: h) -> Unit)? =
        null
    /**
     * One instance created with the adapter and passed to every createSwipeConsumer call, so all
     * swipe rows of this adapter share it.
     */
    @JvmField
    val mHelper = j()

    fun getItemSwipeListener(): ((view: View, flag: Int, position: Int, data: OrderGatewayListData, consumer: h) -> Unit)? {
        return itemSwipeListener
    }

    fun getItemClickListener(): ((view: View, position: Int, data: OrderGatewayListData) -> Unit)? {
        return itemClickListener
    }

    // The order state decides whether rows get a swipe menu and which one.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Branches are tested top to bottom. A state equal to PendingVerify.value gets the
        // view_swipe_project_edit menu, PendingComplete.value gets view_swipe, and a null or any
        // other state gets a plain row with no swipe menu.
        val holder = when {
            state == OrderState.PendingVerify.value -> {
                // The returned value is passed straight to a constructor taking h. It wraps the
                // item_order_gateway row together with the menu layout.
                val view1 = SwipeViewFactory.createSwipeConsumer(
                    parent,
                    R.layout.item_order_gateway,
                    R.layout.view_swipe_project_edit,
                    mHelper
                )
                NewGatewaySwipeViewHolder(view1)
            }
            state == OrderState.PendingComplete.value -> {
                val view1 = SwipeViewFactory.createSwipeConsumer(
                    parent,
                    R.layout.item_order_gateway,
                    R.layout.view_swipe,
                    mHelper
                )
                GatewaySwipeViewHolder(view1)
            }
            else -> {
                // attachToRoot is false because RecyclerView adds the row to the parent itself.
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_order_gateway, parent, false)
                GatewayViewHolder(view)
            }
        }
        return holder
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position indexes dataList directly, so the list must still hold that index when the row
        // is bound.
        val gateway = dataList[position]
        // Wires listeners by holder kind. GatewaySwipeViewHolder gets three (row body, tv_edit,
        // tv_delete), NewGatewaySwipeViewHolder gets two (row body, tv_edit), and
        // GatewayViewHolder gets one (row body). Each listener keeps the position from this bind.
        // Because every list change calls notifyDataSetChanged, all rows rebind and those
        // positions are refreshed.
        when (holder) {
            is GatewaySwipeViewHolder -> {
                holder.itemView.findViewById<ConstraintLayout>(ViewIds.item_message)
                    .setOnClickListener(
                        OrderGatewayClickListener(
                            gateway,
                            this,
                            holder,
                            position
                        )
                    )

                holder.itemView.findViewById<TextView>(ViewIds.tv_edit)
                    .setOnClickListener(
                        OrderGatewaySwipeClickListener(
                            gateway,
                            this,
                            holder,
                            position
                        )
                    )

                holder.itemView.findViewById<TextView>(ViewIds.tv_delete)
                    .setOnClickListener(
                        OrderGatewaySwipeRowClickListener(
                            gateway,
                            this,
                            holder,
                            position
                        )
                    )

            }
            is NewGatewaySwipeViewHolder -> {
                holder.itemView.findViewById<ConstraintLayout>(ViewIds.item_message)
                    .setOnClickListener(
                        OrderGatewayItemClickListener(
                            gateway,
                            this,
                            holder,
                            position
                        )
                    )

                holder.itemView.findViewById<TextView>(ViewIds.tv_edit)
                    .setOnClickListener(
                        OrderGatewayNewSwipeClickListener(
                            gateway,
                            this,
                            holder,
                            position
                        )
                    )
            }
            is GatewayViewHolder -> {
                holder.itemView.findViewById<ConstraintLayout>(ViewIds.item_message)
                    .setOnClickListener(
                        OrderGatewayCardClickListener(
                            gateway,
                            this,
                            holder,
                            position
                        )
                    )
            }
            else -> {
                // Only the three holder classes built in onCreateViewHolder can arrive here, so
                // any other holder type throws IllegalArgumentException.
                throw IllegalArgumentException("错误的viewHolder")
            }
        }
        // All three branches fill the same three TextViews with identical text; only the holder
        // type differs.
        when (holder) {
            is GatewaySwipeViewHolder -> {
                // Name followed by code in full-width parentheses, e.g. name "GW1" and code "A01"
                // give "GW1（A01）".
                holder.itemView.findViewById<TextView>(ViewIds.tv_gateway_name).text =
                    "${gateway.name}（${gateway.code}）"
                // Country, province, city, region and address are joined with no separator between
                // them.
                holder.itemView.findViewById<TextView>(ViewIds.tv_address).text =
                    "${gateway.installCountry}${gateway.installProvince}${gateway.installCity}${gateway.installRegion}${gateway.installAddress}"
                // The child device count, then the count resource string, then a space and the
                // last communication time as month.day hour:minute. For example, 3 children give
                // "3", the count text, and then the formatted time.
                holder.itemView.findViewById<TextView>(ViewIds.tv_gateway_number).apply {
                    text = "${gateway.childDeviceNum}" + this@OrderGatewayAdapter.context.resources.getString(R.string.count) +
                            " ${gateway.lastCommunicationTime.formatDate("MM.dd HH:mm")}"
                }
            }
            is NewGatewaySwipeViewHolder -> {
                holder.itemView.findViewById<TextView>(ViewIds.tv_gateway_name).text =
                    "${gateway.name}（${gateway.code}）"
                holder.itemView.findViewById<TextView>(ViewIds.tv_address).text =
                    "${gateway.installCountry}${gateway.installProvince}${gateway.installCity}${gateway.installRegion}${gateway.installAddress}"
                holder.itemView.findViewById<TextView>(ViewIds.tv_gateway_number).apply {
                    text = "${gateway.childDeviceNum}" + this@OrderGatewayAdapter.context.resources.getString(R.string.count) +
                            " ${gateway.lastCommunicationTime.formatDate("MM.dd HH:mm")}"
                }
            }
            is GatewayViewHolder -> {
                holder.itemView.findViewById<TextView>(ViewIds.tv_gateway_name).text =
                    "${gateway.name}（${gateway.code}）"
                holder.itemView.findViewById<TextView>(ViewIds.tv_address).text =
                    "${gateway.installCountry}${gateway.installProvince}${gateway.installCity}${gateway.installRegion}${gateway.installAddress}"
                holder.itemView.findViewById<TextView>(ViewIds.tv_gateway_number).apply {
                    text = "${gateway.childDeviceNum}" + this@OrderGatewayAdapter.context.resources.getString(R.string.count) +
                            " ${gateway.lastCommunicationTime.formatDate("MM.dd HH:mm")}"
                }
            }
            else -> {
                // Unreachable for holders made by this adapter; any other type throws.
                throw IllegalArgumentException("错误的viewHolder")
            }
        }
    }

    fun setItemClickListener(itemClickListener: (view: View, position: Int, data: OrderGatewayListData) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    fun setItemSwipeListener(itemSwipeListener: (view: View, flag: Int, position: Int, data: OrderGatewayListData, consumer: h) -> Unit) {
        this.itemSwipeListener = itemSwipeListener
    }

    /**
     * The reference is replaced rather than copied, so later removeItem calls act on this new
     * list. The full refresh rebinds every row.
     */
    fun setDataList(dataList: MutableList<OrderGatewayListData>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    /**
     * Both swipe holders share the SwipeViewHolder base. Having separate classes is what lets
     * onBindViewHolder tell the two swipe menus apart.
     */
    class GatewaySwipeViewHolder(consumer: h) : SwipeViewHolder(consumer)

    class NewGatewaySwipeViewHolder(consumer: h) : SwipeViewHolder(consumer)

    /**
     * The plain row kind, used when the state matches neither swipe case.
     */
    class GatewayViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * An index outside dataList makes removeAt throw IndexOutOfBoundsException. The full redraw
     * rebinds every row, so each listener receives its new position.
     */
    fun removeItem(position: Int) {
        dataList.removeAt(position)
        notifyDataSetChanged()
    }
}
