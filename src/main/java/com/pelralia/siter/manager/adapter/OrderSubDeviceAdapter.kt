/*
 * Shows a project's sub-device rows in a RecyclerView, with every row using the same holder type,
 * chosen from the order state string given at construction. onCreateViewHolder maps that state to
 * a swipe row with an edit panel, a swipe row with the standard swipe panel, or a plain inflated
 * row. onBindViewHolder then attaches click listeners according to the holder type and fills the
 * shared item layout with the device code, the address and coloured fault and online badges. Each
 * listener object receives the row data, this adapter, the holder and the bound position, so it
 * can reach the adapter's public listener fields. The list is held by reference, and every change
 * goes through notifyDataSetChanged.
 */
package com.pelralia.siter.manager.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.resources.ViewIds
import app.adapter.listener.OrderSubDeviceClickListener
import app.adapter.listener.OrderSubDeviceClickListener2
import app.adapter.listener.OrderSubDeviceClickListenerB
import app.adapter.listener.OrderSubDeviceNewDeviceSwipeClickListener
import app.adapter.listener.OrderSubDeviceSwipeClickListener
import app.adapter.listener.OrderSubDeviceSwipeClickListenerB
import app.adapter.listener.SwipeViewFactory
import c.b.a.a.j as AdapterHelper
import c.b.a.a.h as SwipeItemState

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.DeviceState
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData

/**
 * Callback shape that takes the clicked view, the adapter position and that row's data item; the
 * adapter only stores it.
 */
private typealias ActionListener = (v: View, position: Int, data: ProjectSubDeviceData) -> Unit

/**
 * Same as ActionListener, plus the view type and a SwipeItemState value; nothing in this class
 * invokes it directly.
 */
private typealias ItemClickListener = (v: View, position: Int, viewType: Int, data: ProjectSubDeviceData, state: SwipeItemState) -> Unit

/**
 * The context, list and state are copied into private fields in init; state is never reassigned,
 * so the holder kind stays fixed for the adapter's lifetime.
 */
class OrderSubDeviceAdapter(context: Context, dataList: MutableList<ProjectSubDeviceData>, state: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One instance is created per adapter and passed to every SwipeViewFactory.createSwipeConsumer
     * call, so all swipe rows built by this adapter share it.
     */
    private val swipeHelper = AdapterHelper()
    /**
     * Holds the caller's list itself rather than a copy, so removeItem also shrinks the list the
     * caller passed in.
     */
    private var dataList: MutableList<ProjectSubDeviceData>
    @JvmField
    var actionListener: ActionListener? = null
    @JvmField
    var itemClickListener: ItemClickListener? = null
    private var context: Context
    /**
     * Compared against OrderState values in onCreateViewHolder; null or any unmatched value
     * produces plain, non-swipe rows.
     */
    private var state: String?

    init {
        // These fields have no initializers, so they must be assigned here before any other member
        // reads them.
        this.dataList = dataList
        this.context = context
        this.state = state
    }

    /**
     * Wraps a plainly inflated row and is used when the state matches neither pending order state.
     */
    class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view)
    /**
     * Built from a swipe consumer whose back panel is view_swipe; its bind step wires an edit and
     * a delete action.
     */
    class DeviceSwipeViewHolder(consumer: SwipeItemState) : SwipeViewHolder(consumer)
    /**
     * Built from a swipe consumer whose back panel is view_swipe_project_edit; its bind step wires
     * only an edit action.
     */
    class NewDeviceSwipeViewHolder(consumer: SwipeItemState) : SwipeViewHolder(consumer)

    //设置数据的增删改查
    fun removeItem(post: Int) {
        /**
         * Throws if post is outside 0 until the list size, and it mutates the shared caller-owned
         * list.
         */
        this.dataList.removeAt(post)
        /**
         * A full refresh is needed because listeners capture the position at bind time; rebinding
         * every visible row gives the rows after the removed one their new, shifted positions.
         */
        notifyDataSetChanged()
    }

    fun setDataList(dataList: MutableList<ProjectSubDeviceData>) {
        // Replaces the reference without copying; later outside edits to this list show up only
        // after another notify call.
        this.dataList = dataList
        notifyDataSetChanged()
    }

    //设置监听器
    fun setActionListener(listener: ActionListener?) {
        this.actionListener = listener
    }

    fun getActionListener(): ActionListener? {
        return actionListener
    }

    fun setItemClickListener(listener: ItemClickListener?) {
        this.itemClickListener = listener
    }

    fun getItemClickListener(): ItemClickListener? {
        return itemClickListener
    }

    override fun getItemCount(): Int {
        // Counts rows straight from the current list, so it changes as soon as removeItem or
        // setDataList runs.
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The same position is captured by every listener created below, which is why list changes
        // must rebind rows.
        val data = dataList[position]
        // This first pass only wires click handling; text and colours are filled in the second
        // when block.
        when (holder) {
            is DeviceSwipeViewHolder -> {
                // Tapping the row body calls the default row listener, with this adapter and the
                // holder passed along.
                holder.itemView.findViewById<ConstraintLayout>(ViewIds.item_device).setOnClickListener(
                    OrderSubDeviceClickListener(
                        data,
                        this,
                        holder,
                        position
                    )
                )
                // The edit button sits in the swipe panel and gets its own listener class.
                holder.itemView.findViewById<TextView>(ViewIds.tv_edit).setOnClickListener(
                    OrderSubDeviceSwipeClickListener(
                        data,
                        this,
                        holder,
                        position
                    )
                )
                // Only this holder type wires a delete button; the new-device variant below leaves
                // tv_delete without a listener.
                holder.itemView.findViewById<TextView>(ViewIds.tv_delete).setOnClickListener(
                    OrderSubDeviceSwipeClickListenerB(
                        data,
                        this,
                        holder,
                        position
                    )
                )

            }
            is NewDeviceSwipeViewHolder -> {
                // The new-device row uses a different body-click listener class from the regular
                // swipe row.
                holder.itemView.findViewById<ConstraintLayout>(ViewIds.item_device).setOnClickListener(
                    OrderSubDeviceClickListenerB(
                        data,
                        this,
                        holder,
                        position
                    )
                )
                // Its edit action uses the listener class specific to new-device rows.
                holder.itemView.findViewById<TextView>(ViewIds.tv_edit).setOnClickListener(
                    OrderSubDeviceNewDeviceSwipeClickListener(
                        data,
                        this,
                        holder,
                        position
                    )
                )
            }
            is DeviceViewHolder -> {
                // Plain rows have no swipe panel, so only the body click is wired.
                holder.itemView.findViewById<ConstraintLayout>(ViewIds.item_device).setOnClickListener(
                    OrderSubDeviceClickListener2(data, this, holder, position)
                )
            }
            else -> {
                // Only reachable if the adapter binds a holder type that onCreateViewHolder never
                // returns.
                throw IllegalArgumentException("错误的viewHolder")
            }
        }
        // All three branches fill the same view ids from item_project_sub_device, since every
        // layout here includes that item layout.
        when (holder) {
            is DeviceSwipeViewHolder -> {
                // The localised device_num prefix is followed directly by the code, for example
                // prefix "No." and code "A12" display "No.A12".
                holder.itemView.findViewById<TextView>(ViewIds.tv_title).text =
                    holder.itemView.context.resources.getString(R.string.device_num) + data.code
                // The parts are joined with no separator, for example "CN" + "Hubei" + "Wuhan" +
                // "Hongshan" + "Road 5" shows "CNHubeiWuhanHongshanRoad 5".
                holder.itemView.findViewById<TextView>(ViewIds.tv_address).text =
                    data.country + data.province + data.city + data.region + data.installAddress
                // The gateway label is hidden on every row this adapter binds.
                holder.itemView.findViewById<TextView>(ViewIds.tv_gateway).visibility = View.GONE
                holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault).text =
                    data.faultStatusStr
                // Normal uses green, Fault uses red, Alarm and RegisterFail both use orange,
                // UnderVoltage uses yellow, all with white text, and UnknownStatus uses silver
                // with black text; any other value sets nothing, so a recycled view keeps the
                // colours from its previous row.
                when (data.faultStatus) {
                    DeviceState.Normal -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setTextColor(Color.WHITE)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setBackgroundResource(R.drawable.shape_green)
                    }
                    DeviceState.Fault -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setTextColor(Color.WHITE)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setBackgroundResource(R.drawable.shape_red)
                    }
                    DeviceState.Alarm -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setTextColor(Color.WHITE)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setBackgroundResource(R.drawable.shape_orange)
                    }
                    DeviceState.UnderVoltage -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setTextColor(Color.WHITE)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setBackgroundResource(R.drawable.shape_yellow)
                    }
                    DeviceState.RegisterFail -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setTextColor(Color.WHITE)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setBackgroundResource(R.drawable.shape_orange)
                    }
                    // Black text is used here because the background is silver rather than a
                    // saturated colour.
                    DeviceState.UnknownStatus -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setTextColor(Color.BLACK)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setBackgroundResource(R.drawable.shape_silver)
                    }
                    else -> {}
                }
                holder.itemView.findViewById<TextView>(ViewIds.tv_status_online).text =
                    data.onlineStatusStr
                // OnLine gives white text on green; OffLine and UnknownStatus look the same, with
                // black text on silver; other values leave the previous colours in place.
                when (data.onlineStatus) {
                    DeviceState.OnLine -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_online)
                            .setTextColor(Color.WHITE)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_online)
                            .setBackgroundResource(R.drawable.shape_green)
                    }
                    DeviceState.OffLine -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_online)
                            .setTextColor(Color.BLACK)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_online)
                            .setBackgroundResource(R.drawable.shape_silver)
                    }
                    DeviceState.UnknownStatus -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_online)
                            .setTextColor(Color.BLACK)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_online)
                            .setBackgroundResource(R.drawable.shape_silver)
                    }
                    else -> {}
                }
            }
            is NewDeviceSwipeViewHolder -> {
                // This branch repeats the regular swipe row's display rules exactly, so a change
                // to the badge colours must be made in all three branches.
                holder.itemView.findViewById<TextView>(ViewIds.tv_title).text =
                    holder.itemView.context.resources.getString(R.string.device_num) + data.code
                holder.itemView.findViewById<TextView>(ViewIds.tv_address).text =
                    data.country + data.province + data.city + data.region + data.installAddress
                holder.itemView.findViewById<TextView>(ViewIds.tv_gateway).visibility = View.GONE
                holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault).text =
                    data.faultStatusStr
                when (data.faultStatus) {
                    DeviceState.Normal -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setTextColor(Color.WHITE)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setBackgroundResource(R.drawable.shape_green)
                    }
                    DeviceState.Fault -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setTextColor(Color.WHITE)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setBackgroundResource(R.drawable.shape_red)
                    }
                    DeviceState.Alarm -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setTextColor(Color.WHITE)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setBackgroundResource(R.drawable.shape_orange)
                    }
                    DeviceState.UnderVoltage -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setTextColor(Color.WHITE)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setBackgroundResource(R.drawable.shape_yellow)
                    }
                    DeviceState.RegisterFail -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setTextColor(Color.WHITE)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setBackgroundResource(R.drawable.shape_orange)
                    }
                    DeviceState.UnknownStatus -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setTextColor(Color.BLACK)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setBackgroundResource(R.drawable.shape_silver)
                    }
                    else -> {}
                }
                holder.itemView.findViewById<TextView>(ViewIds.tv_status_online).text =
                    data.onlineStatusStr
                when (data.onlineStatus) {
                    DeviceState.OnLine -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_online)
                            .setTextColor(Color.WHITE)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_online)
                            .setBackgroundResource(R.drawable.shape_green)
                    }
                    DeviceState.OffLine -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_online)
                            .setTextColor(Color.BLACK)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_online)
                            .setBackgroundResource(R.drawable.shape_silver)
                    }
                    DeviceState.UnknownStatus -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_online)
                            .setTextColor(Color.BLACK)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_online)
                            .setBackgroundResource(R.drawable.shape_silver)
                    }
                    else -> {}
                }
            }
            is DeviceViewHolder -> {
                // Plain rows use the same text and badge rules as both swipe variants.
                holder.itemView.findViewById<TextView>(ViewIds.tv_title).text =
                    holder.itemView.context.resources.getString(R.string.device_num) + data.code
                holder.itemView.findViewById<TextView>(ViewIds.tv_address).text =
                    data.country + data.province + data.city + data.region + data.installAddress
                holder.itemView.findViewById<TextView>(ViewIds.tv_gateway).visibility = View.GONE
                holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault).text =
                    data.faultStatusStr
                when (data.faultStatus) {
                    DeviceState.Normal -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setTextColor(Color.WHITE)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setBackgroundResource(R.drawable.shape_green)
                    }
                    DeviceState.Fault -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setTextColor(Color.WHITE)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setBackgroundResource(R.drawable.shape_red)
                    }
                    DeviceState.Alarm -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setTextColor(Color.WHITE)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setBackgroundResource(R.drawable.shape_orange)
                    }
                    DeviceState.UnderVoltage -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setTextColor(Color.WHITE)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setBackgroundResource(R.drawable.shape_yellow)
                    }
                    DeviceState.RegisterFail -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setTextColor(Color.WHITE)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setBackgroundResource(R.drawable.shape_orange)
                    }
                    DeviceState.UnknownStatus -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setTextColor(Color.BLACK)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_fault)
                            .setBackgroundResource(R.drawable.shape_silver)
                    }
                    else -> {}
                }
                holder.itemView.findViewById<TextView>(ViewIds.tv_status_online).text =
                    data.onlineStatusStr
                when (data.onlineStatus) {
                    DeviceState.OnLine -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_online)
                            .setTextColor(Color.WHITE)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_online)
                            .setBackgroundResource(R.drawable.shape_green)
                    }
                    DeviceState.OffLine -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_online)
                            .setTextColor(Color.BLACK)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_online)
                            .setBackgroundResource(R.drawable.shape_silver)
                    }
                    DeviceState.UnknownStatus -> {
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_online)
                            .setTextColor(Color.BLACK)
                        holder.itemView.findViewById<TextView>(ViewIds.tv_status_online)
                            .setBackgroundResource(R.drawable.shape_silver)
                    }
                    else -> {}
                }
            }
            else -> {
                // Same guard as in the listener pass, for holder types this adapter never creates.
                throw IllegalArgumentException("错误的viewHolder")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType is not overridden, so viewType is always the default and every row takes
        // the same branch for a given state.
        return when (state) {
            // A pending-verify order gets the project-edit swipe panel and new-device listeners.
            OrderState.PendingVerify.value -> {
                val entity = SwipeViewFactory.createSwipeConsumer(
                    parent,
                    R.layout.item_project_sub_device,
                    R.layout.view_swipe_project_edit,
                    swipeHelper
                )
                NewDeviceSwipeViewHolder(entity)
            }
            // A pending-complete order gets the standard swipe panel, with both edit and delete
            // actions.
            OrderState.PendingComplete.value -> {
                val entity = SwipeViewFactory.createSwipeConsumer(
                    parent,
                    R.layout.item_project_sub_device,
                    R.layout.view_swipe,
                    swipeHelper
                )
                DeviceSwipeViewHolder(entity)
            }
            else -> {
                // attachToRoot is false because RecyclerView adds the item view to the parent
                // itself; the parent is passed only so the layout params are resolved.
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_project_sub_device, parent, false)
                DeviceViewHolder(view)
            }
        }
    }


}
