/*
 * Shows a list of devices as swipeable rows, each with a checkbox, an address, a device code,
 * fault and online status badges, and battery and signal indicators. The constructor's viewType
 * picks one of three row layouts, and all three share one swipe back layout. Each device is
 * wrapped in a SelectedItem that pairs it with a selected flag. setData rebuilds those wrappers,
 * reports the current selection and redraws the list. The mode property shows or hides the
 * checkboxes. Click, long-click and edit-button handling is passed to listener objects built on
 * every bind, which receive the wrapper, this adapter, the holder and the position.
 */
package com.pelralia.siter.manager.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import c.b.a.a.h
import c.b.a.a.j

import app.adapter.listener.DeviceClickListener
import app.adapter.listener.DeviceLongClickListener
import app.adapter.listener.DeviceSwipeItemClickListener
import app.adapter.listener.SelectedItem
import app.adapter.listener.createSwipeConsumer

import com.pelralia.siter.manager.MyApplication
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.BasicDevice
import com.pelralia.siter.manager.model.vo.DeviceState
import com.pelralia.siter.manager.model.vo.ProjectConnectionDeviceData
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData
import com.pelralia.siter.manager.model.vo.getBattery
import com.pelralia.siter.manager.model.vo.getSignal
import app.common.util.TraceLog

/**
 * viewType is fixed for the adapter's lifetime and must be 1, 2 or 3, or the first row creation
 * throws. dateList is used both as the rows and as the selection, so every device it starts with
 * is selected.
 */
class DeviceAdapter<T : BasicDevice>(
        private val context: Context,
        private val viewType: Int,
        dateList: List<T> = mutableListOf()
) :
        RecyclerView.Adapter<SwipeViewHolder>() {

    /**
     * Normal hides the iv_select checkbox on every row and Selecting shows it. onBindViewHolder
     * reads this on each bind, so a change only becomes visible after a redraw.
     */
    sealed class SelectMode {
        object Normal : SelectMode()
        object Selecting : SelectMode()
    }

    /**
     * These are stored and handed out through the getters below. Inside this class, only
     * onSelectionChangeListener is ever invoked, from setData.
     */
    private var onItemClickListener: ((View, Int, Int, T, h) -> Unit)? = null
    private var onItemLongClickListener: ((View, Int, T) -> Unit)? = null
    private var onModeChangeListener: ((SelectMode) -> Unit)? = null
    private var onSelectionChangeListener: ((List<T>) -> Unit)? = null

    /**
     * The same instance is passed as swipeConsumerExclusiveGroup to every row this adapter
     * creates, so all rows share one group object.
     */
    private val swipeHelper: j = j()

    /**
     * The order matches the display positions: items[position] is the row bound at that position,
     * and getSelectedDevices keeps this order.
     */
    private val items: MutableList<SelectedItem<T>> = mutableListOf<SelectedItem<T>>()

    /**
     * Every assignment triggers a full redraw, even when the mode does not change.
     * onModeChangeListener is not called from here.
     */
    var mode: SelectMode = SelectMode.Normal
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        // For example, dateList [a, b] gives two rows, both checked, and getSelectedDevices
        // returns [a, b] before any setData call.
        addItems(dateList, dateList)
    }

    /**
     * This only flips the flags. It does not redraw and does not call the selection listener, so
     * the caller has to refresh the list for the checkboxes to change.
     */
    fun selectAll(select: Boolean) {
        items.forEach {
            it.selected = select
        }
    }

    /**
     * 获得选择模式的改变监听
     *
     * @return 选择模式的改变监听
     */
    fun getModeChangeListener(): ((SelectMode) -> Unit)? {
        return this.onModeChangeListener
    }

    fun setModeChangeListener(listener: ((SelectMode) -> Unit)?) {
        this.onModeChangeListener = listener
    }

    fun setItemLongClickListener(l: ((View, Int, T) -> Unit)?) {
        this.onItemLongClickListener = l
    }

    fun getItemLongClickListener(): ((View, Int, T) -> Unit)? = onItemLongClickListener

    /**
     * 设置选择条目的改变监听
     *
     * @param listener 监听
     */
    fun setSelectionChangeListener(listener: ((List<T>) -> Unit)?) {
        this.onSelectionChangeListener = listener
    }

    fun getSelectionChangeListener(): ((List<T>) -> Unit)? = onSelectionChangeListener

    fun setItemClickListener(l: ((View, Int, Int, T, h) -> Unit)?) {
        this.onItemClickListener = l
    }

    fun getItemClickListener(): ((View, Int, Int, T, h) -> Unit)? = onItemClickListener

    /**
     * originalList decides the rows and their order, and data only decides which of them are
     * checked. For example, original [a, b, c] with data [c] gives three rows with only c checked,
     * and the listener receives [c]. If data is null, no row is checked.
     */
    fun setData(originalList: List<T>, data: List<T>?) {
        TraceLog.logCoroutine(originalList.toString())
        items.clear()
        addItems(originalList, data)
        // The listener sees the new selection before the views are redrawn.
        onSelectionChangeListener?.invoke(getSelectedDevices())
        notifyDataSetChanged()
    }

    /**
     * Appends to items without clearing it. setData clears first, while init relies on the list
     * starting empty.
     */
    private fun addItems(originalData: List<T>, data: List<T>?) {
        val temp: MutableList<SelectedItem<T>> =
                originalData.map { SelectedItem(it, data?.contains(it) ?: false) }.toMutableList()
        items.addAll(temp)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 获得选中的设备
     *
     * @return List<T> 选中的设备
     */
    fun getSelectedDevices() = items.filter { it.selected }.map { it.data }

    /**
     * The devices that the device lists hand to a command (getDevices): the rows picked in
     * selection mode, in display order.
     */
    fun getData(): List<T> = getSelectedDevices()

    /**
     * The same type is returned for every position, so only one holder class is ever created per
     * adapter.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeViewHolder {
        // This switches on the constructor's value instead of the parameter. The two are always
        // equal because getItemViewType returns that value.
        return when (this.viewType) {
            1 -> {
                // gateway sub device
                GatewaySubHolder(
                        createSwipeConsumer(
                                parent = parent,
                                layoutResId = R.layout.item_gateway_sub_device,
                                backLayoutResId = R.layout.view_swipe_project_edit,
                                swipeConsumerExclusiveGroup = swipeHelper
                        )
                )
            }
            2 -> {
                // project sub device
                ProjectSubHolder(
                        createSwipeConsumer(
                                parent = parent,
                                layoutResId = R.layout.item_project_sub_device,
                                backLayoutResId = R.layout.view_swipe_project_edit,
                                swipeConsumerExclusiveGroup = swipeHelper
                        )
                )
            }
            3 -> {
                // project connection device
                ProjectConnectionHolder(
                        createSwipeConsumer(
                                parent = parent,
                                layoutResId = R.layout.item_project_connection_device,
                                backLayoutResId = R.layout.view_swipe_project_edit,
                                swipeConsumerExclusiveGroup = swipeHelper
                        )
                )
            }
            else -> throw IllegalStateException("错误的viewType")
        }

    }

    override fun onBindViewHolder(
            holder: SwipeViewHolder,
            position: Int
    ) {
        // The selected flag is read once here. Every listener created below captures this value,
        // so a listener holds the state from the last bind.
        val item: SelectedItem<T> = items[position]
        val device: T = item.data
        // 设备是否选中
        val selected: Boolean = item.selected
        holder.itemView.apply {
            // All three row layouts must contain iv_select, item_device, tv_address, tv_edit,
            // tv_title and the two status views, because these lookups are not type specific.
            val selectView = findViewById<ImageView>(R.id.iv_select)
            when (mode) {
                SelectMode.Selecting -> {
                    selectView.visibility = View.VISIBLE
                }
                SelectMode.Normal -> {
                    selectView.visibility = View.GONE
                }
            }
            // The checkbox image is set whatever the mode, so a hidden checkbox already shows the
            // right state when Selecting reveals it.
            findViewById<ImageView>(R.id.iv_select)
                .setImageResource(if (selected) R.mipmap.common_icon_checkbox_on else R.mipmap.common_icon_checkbox_off)
            // 显示地址
            findViewById<TextView>(R.id.tv_address).text =
                            "${device.country}${device.province}${device.city}${device.region}${device.address}"
            // 编辑项目按钮 事件
            findViewById<TextView>(R.id.tv_edit).setOnClickListener(
                    DeviceSwipeItemClickListener<T>(
                            enabled = selected,
                            device = device,
                            state = item,
                            adapter = this@DeviceAdapter,
                            holder = holder,
                            position = position
                    )
            )
            // 显示设备编号
            findViewById<TextView>(R.id.tv_title).text =
                    "${context.getString(R.string.device_code_extra)}${device.code}"
            // Each branch sets the fault badge's background. The colour lines change
            // tv_status_online, and the online block below sets that colour again for OnLine,
            // OffLine and UnknownStatus.
            findViewById<TextView>(R.id.tv_status_fault).text = device.faultStatusStr
            // States not listed fall into the empty else branch and set no background. A recycled
            // view then keeps the colour from the row it showed before.
            when (device.faultStatus) {
                DeviceState.Normal -> {
                    findViewById<TextView>(R.id.tv_status_online).setTextColor(Color.WHITE)
                    findViewById<TextView>(R.id.tv_status_fault).setBackgroundResource(R.drawable.shape_green)
                }
                DeviceState.Alarm -> {
                    findViewById<TextView>(R.id.tv_status_online).setTextColor(Color.WHITE)
                    findViewById<TextView>(R.id.tv_status_fault).setBackgroundResource(R.drawable.shape_orange)
                }
                DeviceState.Fault -> {
                    findViewById<TextView>(R.id.tv_status_online).setTextColor(Color.WHITE)
                    findViewById<TextView>(R.id.tv_status_fault).setBackgroundResource(R.drawable.shape_red)
                }
                DeviceState.UnderVoltage -> {
                    findViewById<TextView>(R.id.tv_status_online).setTextColor(Color.WHITE)
                    findViewById<TextView>(R.id.tv_status_fault).setBackgroundResource(R.drawable.shape_yellow)
                }
                DeviceState.RegisterFail -> {
                    findViewById<TextView>(R.id.tv_status_online).setTextColor(Color.WHITE)
                    findViewById<TextView>(R.id.tv_status_fault).setBackgroundResource(R.drawable.shape_orange)
                }
                DeviceState.UnknownStatus -> {
                    findViewById<TextView>(R.id.tv_status_fault).setBackgroundResource(R.drawable.shape_silver)
                    findViewById<TextView>(R.id.tv_status_online).setTextColor(Color.BLACK)
                }
                else -> {}
            }

            // This runs after the fault block, so for the three online states listed, the text
            // colour set here is the one that stays.
            findViewById<TextView>(R.id.tv_status_online).text = device.onlineStatusStr
            when (device.onlineStatus) {
                DeviceState.OnLine -> {
                    findViewById<TextView>(R.id.tv_status_online).setTextColor(Color.WHITE)
                    findViewById<TextView>(R.id.tv_status_online).setBackgroundResource(
                        R.drawable.shape_green
                    )
                }
                DeviceState.OffLine -> {
                    findViewById<TextView>(R.id.tv_status_online).setTextColor(Color.BLACK)
                    findViewById<TextView>(R.id.tv_status_online).setBackgroundResource(
                        R.drawable.shape_silver
                    )
                }
                DeviceState.UnknownStatus -> {
                    findViewById<TextView>(R.id.tv_status_online).setTextColor(Color.BLACK)
                    findViewById<TextView>(R.id.tv_status_online).setBackgroundResource(
                        R.drawable.shape_silver
                    )
                }
                else -> {}
            }

            // A new listener is built on each bind and replaces the previous one. It receives the
            // bind-time selected flag together with the wrapper, so it can change item.selected
            // through the adapter.
            findViewById<ConstraintLayout>(R.id.item_device).setOnClickListener(
                    DeviceClickListener<T>(
                            selected, device, item, this@DeviceAdapter, holder, position
                    )
            )
            findViewById<ConstraintLayout>(R.id.item_device).setOnLongClickListener(
                    DeviceLongClickListener<T>(
                            selected, device, item, this@DeviceAdapter, holder, position
                    )
            )

            // The holder class follows the constructor's viewType, so one adapter only ever takes
            // one of these branches.
            when (holder) {
                is GatewaySubHolder -> {

                    // A battery value of 0 hides the label. Any other value, negative ones
                    // included, is shown with a percent sign: 85 becomes "85%", with
                    // getBattery(85) drawn at its natural size on the left.
                    if (device.batteryPower != 0) {
                        findViewById<TextView>(R.id.tv_battery_gateway_sub).apply {
                            visibility = View.VISIBLE
                            text = "${device.batteryPower}%"
                            setCompoundDrawablesWithIntrinsicBounds(
                                    MyApplication.getInstance().getDrawable(getBattery(device.batteryPower)),
                                    null,
                                    null,
                                    null
                            )
                        }
                    } else {
                        findViewById<TextView>(R.id.tv_battery_gateway_sub).visibility = View.GONE
                    }

                    // 信号强度 signal
                    if (device.signalStrength == 0){
                        // A signal strength of 0 hides the icon. Otherwise the icon depends on
                        // both the strength and the online status, so the same strength can look
                        // different for an offline device.
                        findViewById<ImageView>(R.id.iv_signal_gateway_sub).visibility = View.GONE
                    } else {
                        findViewById<ImageView>(R.id.iv_signal_gateway_sub).apply {
                            visibility = View.VISIBLE
                            setImageResource(getSignal(device.signalStrength,device.onlineStatus))
                        }
                    }
                }
                is ProjectSubHolder -> {

                    // This branch has the same battery rule as the gateway row, but uses the
                    // project sub layout's own view ids.
                    if (device.batteryPower != 0) {
                        findViewById<TextView>(R.id.tv_battery_project_sub).apply {
                            visibility = View.VISIBLE
                            text = "${device.batteryPower}%"
                            setCompoundDrawablesWithIntrinsicBounds(
                                    MyApplication.getInstance().getDrawable(getBattery(device.batteryPower)),
                                    null,
                                    null,
                                    null
                            )
                        }
                    } else {
                        findViewById<TextView>(R.id.tv_battery_project_sub).visibility = View.GONE
                    }

                    // 信号强度 signal
                    if (device.signalStrength == 0){
                        // This branch has the same signal rule, using the project sub layout's own
                        // icon id.
                        findViewById<ImageView>(R.id.iv_signal_project_sub).visibility = View.GONE
                    } else {
                        findViewById<ImageView>(R.id.iv_signal_project_sub).apply {
                            visibility = View.VISIBLE
                            setImageResource(getSignal(device.signalStrength,device.onlineStatus))
                        }
                    }

                    // Only a ProjectSubDeviceData carries gatewayName. Any other device type gets
                    // just the label text, with no name after it.
                    findViewById<TextView>(R.id.tv_gateway).text =
                            if (device is ProjectSubDeviceData) {
                                "${context.getString(R.string.attached_gateway)}${device.gatewayName}"
                            } else {
                                context.getString(R.string.attached_gateway)
                            }
                }
                is ProjectConnectionHolder -> {

                    // 电池电量 percent
                    if (device.batteryPower != 0) {
                        findViewById<TextView>(R.id.tv_battery_project_connection).apply {
                            visibility = View.VISIBLE
                            text = "${device.batteryPower}%"
                            // Unlike the other two row types, this one loads the drawable through
                            // the constructor's context. It then fixes the bounds at 50 by 50
                            // pixels instead of using the image's natural size.
                            val drawable = this@DeviceAdapter.context.resources.getDrawable(
                                    getBattery(device.batteryPower),
                                    null
                            )
                            drawable.setBounds(0, 0, 50, 50)
                            setCompoundDrawables(drawable, null, null, null)
                        }
                    } else {
                        // This branch has the same zero-hides rule as the other two row types.
                        findViewById<TextView>(R.id.tv_battery_project_connection).visibility = View.GONE
                    }

                    // 信号强度 signal
                    if (device.signalStrength == 0){
                        findViewById<ImageView>(R.id.iv_signal_project_connection).visibility = View.GONE
                    } else {
                        findViewById<ImageView>(R.id.iv_signal_project_connection).apply {
                            visibility = View.VISIBLE
                            setImageResource(getSignal(device.signalStrength,device.onlineStatus))
                        }
                    }

                    // iot true shows the online icon and false shows the offline one. For other
                    // device types iv_type is left as the layout or a recycled row last set it.
                    if (device is ProjectConnectionDeviceData) {
                        findViewById<ImageView>(R.id.iv_type).apply {
                            visibility = View.VISIBLE
                            setImageResource(
                                    if (device.iot) R.mipmap.icon_device_online else R.mipmap.icon_device_offline
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Holder
     */
    private class GatewaySubHolder(consumer: h) : SwipeViewHolder(consumer)

    /**
     * The three holders differ only by class, which is what the when(holder) check in
     * onBindViewHolder relies on to choose the views to fill.
     */
    private class ProjectSubHolder(consumer: h) : SwipeViewHolder(consumer)

    private class ProjectConnectionHolder(consumer: h) : SwipeViewHolder(consumer)
}
