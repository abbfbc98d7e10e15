/*
 * Shows the devices tied to an order as RecyclerView rows, whose kind depends on the order state
 * passed to the constructor. onCreateViewHolder reads that state each time a holder is built. A
 * pending-verify order gets swipe rows with an edit action, a pending-complete order gets swipe
 * rows with edit and delete actions, and any other state gets plain rows. onBindViewHolder then
 * attaches click listener objects, each built from the row data, this adapter, the holder and the
 * position, and fills the same battery, signal, icon, title, address and two status badges for
 * every row kind. The list is replaced by setDataList or shrunk by removeItem, and both redraw
 * every visible row.
 */
package com.pelralia.siter.manager.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import c.b.a.a.h
import c.b.a.a.j

import app.adapter.listener.NewDeviceSwipeClickListener
import app.adapter.listener.OrderConnectionDeviceClickListener
import app.adapter.listener.OrderConnectionDeviceClickListener2
import app.adapter.listener.OrderConnectionDeviceClickListenerB
import app.adapter.listener.OrderConnectionDeviceSwipeClickListener
import app.adapter.listener.OrderConnectionDeviceSwipeClickListenerB
import app.adapter.listener.SwipeViewFactory

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.DeviceState
import com.pelralia.siter.manager.model.vo.OrderConnectionDeviceListData
import com.pelralia.siter.manager.model.vo.getBattery
import com.pelralia.siter.manager.model.vo.getSignal
import com.pelralia.siter.manager.model.vo.handOnlineStatus

import kotlinx.android.synthetic.main.item_project_connection_device.view.*
import kotlinx.android.synthetic.main.view_swipe.view.*

class OrderConnectionDeviceAdapter(context1: Context, datas: MutableList<OrderConnectionDeviceListData>, state1: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Holds the list reference passed in, not a copy, so removeItem also removes the entry from
    // the caller's list.
    private var dataList: MutableList<OrderConnectionDeviceListData> = datas
    // Read only in onCreateViewHolder, so changing it affects holders created afterwards, not rows
    // already built; null falls through to the plain row.
    var state: String?
    var context: Context
    // One instance is shared by every swipe row this adapter creates, because each call to
    // SwipeViewFactory.createSwipeConsumer receives this same object.
    val swipeManager = j()

    // Public callback slot with view, index and row data; it stays null until outside code assigns
    // it, so any caller must check it before invoking.
    var itemClickListener: ((View, Int, OrderConnectionDeviceListData) -> Unit)? = null

    // The position must be in 0 until itemCount, or removeAt throws IndexOutOfBoundsException. A
    // full redraw follows, so rows after the removed one are rebound and their listeners get their
    // new, shifted positions.
    fun removeItem(position: Int) {
        dataList.removeAt(position)
        notifyDataSetChanged()
    }

    // Swaps the whole list reference, so later edits the caller makes to this list show up after
    // the next redraw.
    fun setDataList(datas: MutableList<OrderConnectionDeviceListData>)  {
        dataList = datas
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    // Marks pending-verify rows, which get only the edit swipe action, so onBindViewHolder can
    // pick their listeners by type.
    class NewDeviceSwipeViewHolder(view: h) : SwipeViewHolder(view)

    // Marks pending-complete rows, which get both edit and delete swipe actions.
    class DeviceSwipeViewHolder(view: h) : SwipeViewHolder(view)

    // Runs two type checks on the holder: the first attaches listeners, and the second fills the
    // row's text and badges. Any holder type other than the three nested ones throws in the first
    // check, before any view is touched.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * Position indexes straight into dataList, so it must match the list that getItemCount
         * last reported.
         */
        val data = dataList[position]
        //侧滑
        when(holder){
            is NewDeviceSwipeViewHolder -> {
                // The listeners capture data, holder and position at bind time, so a stale
                // position is only corrected by a later rebind, such as the one removeItem
                // triggers.
                holder.itemView.item_device.setOnClickListener(OrderConnectionDeviceClickListenerB(data,this,holder,position))
                // This row's swipe layout has only tv_edit, so no delete listener is set here.
                holder.itemView.tv_edit.setOnClickListener(NewDeviceSwipeClickListener(data,this,holder,position))
            }
            is DeviceSwipeViewHolder -> {
                holder.itemView.item_device.setOnClickListener(OrderConnectionDeviceClickListener(data,this,holder,position))
                // The edit and delete buttons come from view_swipe, the layout passed for
                // pending-complete rows in onCreateViewHolder.
                holder.itemView.tv_edit.setOnClickListener(OrderConnectionDeviceSwipeClickListener(data,this,holder,position))//编辑
                holder.itemView.tv_delete.setOnClickListener(OrderConnectionDeviceSwipeClickListenerB(data,this,holder,position)) //删除
            }
            is DeviceViewHolder -> {
                // Plain rows have no swipe menu, so only the row tap is wired.
                holder.itemView.item_device.setOnClickListener(OrderConnectionDeviceClickListener2(data,this,holder,position))
            }
            else -> throw IllegalArgumentException("错误的viewHolder")
        }

        //电池
        if (data.batteryPower!= 0){
            // A zero value hides the battery text entirely, and any other value, for example 75,
            // is shown as "75%" with the icon that getBattery picks for 75.
            holder.itemView.tv_battery_project_connection.visibility = View.VISIBLE
            holder.itemView.tv_battery_project_connection.text = "${data.batteryPower}%"
            val drawable = context.resources.getDrawable(getBattery(data.batteryPower), null)
            // setCompoundDrawables draws with the bounds it is given, so setBounds must come first
            // or the icon has no size; the 50 is in raw pixels, so its visible size changes with
            // screen density.
            val spacePx = 50
            drawable.setBounds(0, 0, spacePx, spacePx)
            holder.itemView.tv_battery_project_connection.setCompoundDrawables(drawable, null, null, null)
        }else{
            holder.itemView.tv_battery_project_connection.visibility = View.GONE
        }
        //信号
        if (data.signalStrength != 0){
            // A zero strength hides the icon; otherwise getSignal picks the image from both the
            // strength and the online flag that handOnlineStatus derives.
            holder.itemView.iv_signal_project_connection.visibility = View.VISIBLE
            holder.itemView.iv_signal_project_connection.setImageResource(getSignal(data.signalStrength, handOnlineStatus(data.online)))
        }else{
            holder.itemView.iv_signal_project_connection.visibility = View.GONE
        }

        /**
         * All three branches below have the same body, so any change to one row kind's look must
         * be repeated in the other two to keep them matching.
         */
        when(holder){
            is DeviceSwipeViewHolder -> {
                holder.itemView.iv_type.visibility = View.VISIBLE
                // Only the exact string "N" selects the offline icon; any other value, including
                // null, shows the online icon.
                if (data.iot == "N"){
                    holder.itemView.iv_type.setImageResource(R.mipmap.icon_device_offline)
                }else{
                    holder.itemView.iv_type.setImageResource(R.mipmap.icon_device_online)
                }
                // The title is the localized device-number label followed directly by the code,
                // with no separator.
                holder.itemView.tv_title.text = context.resources.getString(R.string.device_num) + data.code
                // The address parts are joined with no spaces or commas between them.
                holder.itemView.tv_address.text = data.installCountry + data.installProvince + data.installCity + data.installRegion + data.installAddress
                holder.itemView.tv_status_fault.text = data.stateName
                holder.itemView.tv_status_online.text = data.onlineName
                // The badge colour follows state: Normal is green, Fault is red, Alarm and
                // RegisterFail are orange, UnderVoltage is yellow, all with white text; any
                // unmatched value gets silver with black text.
                when(data.state) {
                    DeviceState.Normal.value -> {
                        holder.itemView.tv_status_fault.setTextColor(Color.WHITE)
                        holder.itemView.tv_status_fault.setBackgroundResource(R.drawable.shape_green)
                    }
                    DeviceState.Fault.value -> {
                        holder.itemView.tv_status_fault.setTextColor(Color.WHITE)
                        holder.itemView.tv_status_fault.setBackgroundResource(R.drawable.shape_red)
                    }
                    DeviceState.Alarm.value->{
                        holder.itemView.tv_status_fault.setTextColor(Color.WHITE)
                        holder.itemView.tv_status_fault.setBackgroundResource(R.drawable.shape_orange)
                    }
                    DeviceState.UnderVoltage.value -> {
                        holder.itemView.tv_status_fault.setTextColor(Color.WHITE)
                        holder.itemView.tv_status_fault.setBackgroundResource(R.drawable.shape_yellow)
                    }
                    DeviceState.RegisterFail.value->{
                        holder.itemView.tv_status_fault.setTextColor(Color.WHITE)
                        holder.itemView.tv_status_fault.setBackgroundResource(R.drawable.shape_orange)
                    }
                    else -> {
                        holder.itemView.tv_status_fault.setBackgroundResource(R.drawable.shape_silver)
                        holder.itemView.tv_status_fault.setTextColor(Color.BLACK)
                    }
                }
                // Only OnLine gets green with white text; OffLine and every unmatched value share
                // the silver badge with black text.
                when(data.online){
                    DeviceState.OnLine.value -> {
                        holder.itemView.tv_status_online.setTextColor(Color.WHITE)
                        holder.itemView.tv_status_online.setBackgroundResource(R.drawable.shape_green)
                    }
                    DeviceState.OffLine.value -> {
                        holder.itemView.tv_status_online.setTextColor(Color.BLACK)
                        holder.itemView.tv_status_online.setBackgroundResource(R.drawable.shape_silver)
                    }
                    else -> {
                        holder.itemView.tv_status_online.setTextColor(Color.BLACK)
                        holder.itemView.tv_status_online.setBackgroundResource(R.drawable.shape_silver)
                    }
                }
            }
            is NewDeviceSwipeViewHolder -> {
                holder.itemView.iv_type.visibility = View.VISIBLE
                if (data.iot == "N"){
                    holder.itemView.iv_type.setImageResource(R.mipmap.icon_device_offline)
                }else{
                    holder.itemView.iv_type.setImageResource(R.mipmap.icon_device_online)
                }
                holder.itemView.tv_title.text = context.resources.getString(R.string.device_num) + data.code
                holder.itemView.tv_address.text = data.installCountry + data.installProvince + data.installCity + data.installRegion + data.installAddress
                holder.itemView.tv_status_fault.text = data.stateName
                holder.itemView.tv_status_online.text = data.onlineName
                when(data.state) {
                    DeviceState.Normal.value -> {
                        holder.itemView.tv_status_fault.setTextColor(Color.WHITE)
                        holder.itemView.tv_status_fault.setBackgroundResource(R.drawable.shape_green)
                    }
                    DeviceState.Fault.value -> {
                        holder.itemView.tv_status_fault.setTextColor(Color.WHITE)
                        holder.itemView.tv_status_fault.setBackgroundResource(R.drawable.shape_red)
                    }
                    DeviceState.Alarm.value->{
                        holder.itemView.tv_status_fault.setTextColor(Color.WHITE)
                        holder.itemView.tv_status_fault.setBackgroundResource(R.drawable.shape_orange)
                    }
                    DeviceState.UnderVoltage.value -> {
                        holder.itemView.tv_status_fault.setTextColor(Color.WHITE)
                        holder.itemView.tv_status_fault.setBackgroundResource(R.drawable.shape_yellow)
                    }
                    DeviceState.RegisterFail.value->{
                        holder.itemView.tv_status_fault.setTextColor(Color.WHITE)
                        holder.itemView.tv_status_fault.setBackgroundResource(R.drawable.shape_orange)
                    }
                    else -> {
                        holder.itemView.tv_status_fault.setBackgroundResource(R.drawable.shape_silver)
                        holder.itemView.tv_status_fault.setTextColor(Color.BLACK)
                    }
                }
                when(data.online){
                    DeviceState.OnLine.value -> {
                        holder.itemView.tv_status_online.setTextColor(Color.WHITE)
                        holder.itemView.tv_status_online.setBackgroundResource(R.drawable.shape_green)
                    }
                    DeviceState.OffLine.value -> {
                        holder.itemView.tv_status_online.setTextColor(Color.BLACK)
                        holder.itemView.tv_status_online.setBackgroundResource(R.drawable.shape_silver)
                    }
                    else -> {
                        holder.itemView.tv_status_online.setTextColor(Color.BLACK)
                        holder.itemView.tv_status_online.setBackgroundResource(R.drawable.shape_silver)
                    }
                }
            }
            is DeviceViewHolder -> {
                holder.itemView.iv_type.visibility = View.VISIBLE
                if (data.iot == "N"){
                    holder.itemView.iv_type.setImageResource(R.mipmap.icon_device_offline)
                }else{
                    holder.itemView.iv_type.setImageResource(R.mipmap.icon_device_online)
                }
                holder.itemView.tv_title.text = context.resources.getString(R.string.device_num) + data.code
                holder.itemView.tv_address.text = data.installCountry + data.installProvince + data.installCity + data.installRegion + data.installAddress
                holder.itemView.tv_status_fault.text = data.stateName
                holder.itemView.tv_status_online.text = data.onlineName
                when(data.state) {
                    DeviceState.Normal.value -> {
                        holder.itemView.tv_status_fault.setTextColor(Color.WHITE)
                        holder.itemView.tv_status_fault.setBackgroundResource(R.drawable.shape_green)
                    }
                    DeviceState.Fault.value -> {
                        holder.itemView.tv_status_fault.setTextColor(Color.WHITE)
                        holder.itemView.tv_status_fault.setBackgroundResource(R.drawable.shape_red)
                    }
                    DeviceState.Alarm.value->{
                        holder.itemView.tv_status_fault.setTextColor(Color.WHITE)
                        holder.itemView.tv_status_fault.setBackgroundResource(R.drawable.shape_orange)
                    }
                    DeviceState.UnderVoltage.value -> {
                        holder.itemView.tv_status_fault.setTextColor(Color.WHITE)
                        holder.itemView.tv_status_fault.setBackgroundResource(R.drawable.shape_yellow)
                    }
                    DeviceState.RegisterFail.value->{
                        holder.itemView.tv_status_fault.setTextColor(Color.WHITE)
                        holder.itemView.tv_status_fault.setBackgroundResource(R.drawable.shape_orange)
                    }
                    else -> {
                        holder.itemView.tv_status_fault.setBackgroundResource(R.drawable.shape_silver)
                        holder.itemView.tv_status_fault.setTextColor(Color.BLACK)
                    }
                }
                when(data.online){
                    DeviceState.OnLine.value -> {
                        holder.itemView.tv_status_online.setTextColor(Color.WHITE)
                        holder.itemView.tv_status_online.setBackgroundResource(R.drawable.shape_green)
                    }
                    DeviceState.OffLine.value -> {
                        holder.itemView.tv_status_online.setTextColor(Color.BLACK)
                        holder.itemView.tv_status_online.setBackgroundResource(R.drawable.shape_silver)
                    }
                    else -> {
                        holder.itemView.tv_status_online.setTextColor(Color.BLACK)
                        holder.itemView.tv_status_online.setBackgroundResource(R.drawable.shape_silver)
                    }
                }
            }
            else -> throw IllegalArgumentException("错误的viewHolder")
        }
    }

    // getItemViewType is not overridden, so the holder kind is chosen from the adapter's state at
    // creation time, not from the item being shown.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when(state){
            OrderState.PendingVerify.value -> {
                // Wraps the device row layout together with the edit-only swipe menu layout and
                // the shared swipeManager.
                val item = SwipeViewFactory.createSwipeConsumer(parent, R.layout.item_project_connection_device, R.layout.view_swipe_project_edit,swipeManager)
                holder = NewDeviceSwipeViewHolder(item)
            }
            OrderState.PendingComplete.value -> {
                // Same device row, but with the view_swipe menu, which holds both tv_edit and
                // tv_delete used in onBindViewHolder.
                val item = SwipeViewFactory.createSwipeConsumer(parent, R.layout.item_project_connection_device, R.layout.view_swipe,swipeManager)
                holder = DeviceSwipeViewHolder(item)
            }
            else -> {
                // attachToRoot is false because RecyclerView attaches the row itself, and the
                // parent is still passed so the layout params are resolved against it.
                val view =  LayoutInflater.from(parent.context).inflate(R.layout.item_project_connection_device, parent, false)
                holder = DeviceViewHolder(view)
            }
        }
        return holder
    }

    // The plain row holder is used for every order state other than pending verify and pending
    // complete, including a null state.
    class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Public callback slot taking a view, two ints, the row data and an h; it is null until
    // assigned.
    var itemActionListener: ((View, Int, Int, OrderConnectionDeviceListData, h) -> Unit)? = null

    // context and state are declared without initial values, so they must be set here from the
    // constructor arguments before any binding uses them.
    init {
        context = context1
        state = state1
    }
}
