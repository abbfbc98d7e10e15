/*
 * Lists a project's devices in swipeable rows with a checkbox and two colored status labels, in
 * either a normal or an edit mode. Each device is wrapped in a SelectedItem that pairs its data
 * with a selected flag; the constructor, addItems and replaceItems build this list, and
 * getSelectedItems reads it back. Setting mode rebinds every row, which shows or hides the
 * checkboxes. In edit mode a tap flips a row's flag and reports the selection; in normal mode a
 * tap goes to itemClickListener, and a long press enters edit mode with all flags cleared.
 */
package com.pelralia.siter.manager.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import c.b.a.a.h
import c.b.a.a.j
import app.adapter.listener.SelectedItem
import app.adapter.listener.SwipeViewFactory
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.DeviceState
import com.pelralia.siter.manager.model.vo.ProjectConnectionDeviceData
import app.common.util.logCoroutine
import kotlinx.android.synthetic.main.item_project_connection_device.view.*
import kotlinx.android.synthetic.main.view_swipe_project_edit.view.*

class ProjectConnectionDeviceAdapter(
    dateList: MutableList<ProjectConnectionDeviceData> = arrayListOf()
) : RecyclerView.Adapter<SwipeViewHolder>() {
    // This single instance is passed to every swipe consumer created in onCreateViewHolder, so all
    // rows share it.
    val swipeStateManager = j()

    // Positions in every callback index into this list, which follows the order of the lists given
    // to addItems.
    private var items = arrayListOf<SelectedItem<ProjectConnectionDeviceData>>()
    var menuClickListener: ((
        view: View,
        pos: Int,
        menuPos: Int,
        data: ProjectConnectionDeviceData,
        state: h,
    ) -> Unit)? = null
    var itemClickListener: ((view: View, pos: Int, data: ProjectConnectionDeviceData) -> Unit)? =
        null

    sealed class SelectMode {
        object NormalMode : SelectMode()
        object EditMode : SelectMode()
    }

    init {
        // The same list is passed as both data and selection, so every initial device starts
        // selected: three devices give three selected entries.
        addItems(dateList, dateList)
    }

    fun addItems(
        list: MutableList<ProjectConnectionDeviceData>,
        selectedList: MutableList<ProjectConnectionDeviceData>?
    ) {
        // An item is selected when selectedList contains it by equals; a null selectedList leaves
        // every item unselected. Entries are appended with no deduplication and no notify.
        list.forEach { item ->
            items.add(
                SelectedItem(item, selectedList?.contains(item) ?: false)
            )
        }
    }

    fun replaceItems(
        originalList: MutableList<ProjectConnectionDeviceData>,
        selectedList: MutableList<ProjectConnectionDeviceData>?
    ) {
        logCoroutine(originalList.toString())
        // Clearing first makes this a full replacement, and notifyDataSetChanged then rebinds all
        // rows.
        items.clear()
        addItems(originalList, selectedList)
        notifyDataSetChanged()
    }

    fun getSelectedItems(): List<ProjectConnectionDeviceData> {
        // Keeps list order: flags true, false, true return the first and third devices.
        return items.filter {
            it.selected
        }.map {
            it.data
        }
    }

    var selectionChangedListener: ((List<ProjectConnectionDeviceData>) -> Unit)? = null

    // Every assignment, even of the same value, rebinds all rows so each checkbox's visibility
    // follows the new mode.
    var mode: SelectMode = SelectMode.NormalMode
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var modeChangeListener: ((SelectMode) -> Unit)? = null

    // Only the flags change; rows show the change the next time they are bound.
    fun selectAll(selected: Boolean) {
        items.forEach {
            it.selected = selected
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeViewHolder {
        return SwipeViewHolder(
            SwipeViewFactory.createSwipeConsumer(
                parent,
                R.layout.item_project_connection_device,
                R.layout.view_swipe_project_edit,
                swipeStateManager
            )
        )
    }

    override fun onBindViewHolder(holder: SwipeViewHolder, pos: Int) {
        val (data, selected) = items[pos]
        // 根据mode的变化显示或隐藏checkbox
        holder.itemView.iv_select.visibility = when (mode) {
            SelectMode.NormalMode -> View.GONE
            SelectMode.EditMode -> View.VISIBLE
        }
        holder.itemView.iv_select.setImageResource(
            if (selected) {
                R.mipmap.common_icon_checkbox_on
            } else {
                R.mipmap.common_icon_checkbox_off
            }
        )
        holder.itemView.tv_address.text = data.country + data.province + data.city + data.region + data.address
        holder.itemView.tv_edit.setOnClickListener {
            // The edit menu always reports menu index 0, together with this row's swipe consumer.
            menuClickListener?.invoke(it, pos, 0, data, holder.consumer)
        }
        holder.itemView.tv_title.text = holder.itemView.context.getString(R.string.device_code_extra) + data.code

        holder.itemView.tv_status_fault.text = data.faultStatusStr
        // Fault is red, Alarm and RegisterFail are orange, UnderVoltage is yellow, Normal is
        // green, and UnknownStatus is silver with black text. Any other value sets neither color
        // nor background.
        when (data.faultStatus) {
            DeviceState.Normal -> {
                holder.itemView.tv_status_fault.setTextColor(Color.WHITE)
                holder.itemView.tv_status_fault.setBackgroundResource(R.drawable.shape_green)
            }
            DeviceState.Fault -> {
                holder.itemView.tv_status_fault.setTextColor(Color.WHITE)
                holder.itemView.tv_status_fault.setBackgroundResource(R.drawable.shape_red)
            }
            DeviceState.Alarm -> {
                holder.itemView.tv_status_fault.setTextColor(Color.WHITE)
                holder.itemView.tv_status_fault.setBackgroundResource(R.drawable.shape_orange)
            }
            DeviceState.UnderVoltage -> {
                holder.itemView.tv_status_fault.setTextColor(Color.WHITE)
                holder.itemView.tv_status_fault.setBackgroundResource(R.drawable.shape_yellow)
            }
            DeviceState.RegisterFail -> {
                holder.itemView.tv_status_fault.setTextColor(Color.WHITE)
                holder.itemView.tv_status_fault.setBackgroundResource(R.drawable.shape_orange)
            }
            DeviceState.UnknownStatus -> {
                holder.itemView.tv_status_fault.setBackgroundResource(R.drawable.shape_silver)
                holder.itemView.tv_status_fault.setTextColor(Color.BLACK)
            }
            else -> {}
        }
        holder.itemView.tv_status_online.text = data.onlineStatusStr
        // OffLine and UnknownStatus share silver with black text; any other value except OnLine
        // sets nothing.
        when (data.onlineStatus) {
            DeviceState.OnLine -> {
                holder.itemView.tv_status_online.setTextColor(Color.WHITE)
                holder.itemView.tv_status_online.setBackgroundResource(R.drawable.shape_green)
            }
            DeviceState.OffLine, DeviceState.UnknownStatus -> {
                holder.itemView.tv_status_online.setTextColor(Color.BLACK)
                holder.itemView.tv_status_online.setBackgroundResource(R.drawable.shape_silver)
            }
            else -> {}
        }
        holder.itemView.item_device.setOnClickListener {
            // In edit mode a tap toggles the selection, otherwise it opens the item
            if (mode == SelectMode.EditMode) {
                // Only this row is redrawn, then the whole current selection goes to the listener,
                // so selecting a second row reports a list of two.
                items[pos].selected = !selected
                notifyItemChanged(pos)
                selectionChangedListener?.invoke(getSelectedItems())
            } else {
                itemClickListener?.invoke(it, pos, data)
            }
        }
        holder.itemView.item_device.setOnLongClickListener {
            // A long press switches into edit mode with nothing selected
            if (mode == SelectMode.NormalMode) {
                // The flags are cleared before the mode changes, so the full rebind from the mode
                // setter shows every checkbox off.
                selectAll(false)
                mode = SelectMode.EditMode
                modeChangeListener?.invoke(mode)
            }
            // Returning true consumes the long press.
            true
        }
    }
}
