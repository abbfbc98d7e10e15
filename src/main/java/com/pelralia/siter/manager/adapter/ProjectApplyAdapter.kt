/*
 * Shows projects that can be applied for as selectable rows, each wrapped in a SelectedItem whose
 * flag starts false. Rows are built through SwipeViewFactory with swiping turned off. Each row
 * shows the name, the address, the install and project status, and a checkbox icon that follows
 * the flag. A tap on a row goes to a ProjectApplyToggleClickListener, and getSelectedItems reads
 * the current flags to return the chosen projects.
 */
package com.pelralia.siter.manager.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.resources.ViewIds
import app.adapter.listener.ProjectApplyToggleClickListener
import app.adapter.listener.SelectedItem
import app.adapter.listener.SwipeViewFactory
import app.common.util.Logger

import c.b.a.a.j

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.ProjectApplyData

class ProjectApplyAdapter(dateList: List<ProjectApplyData> = emptyList()) :
    RecyclerView.Adapter<SwipeViewHolder>() {
    /**
     * Created with the adapter, so it exists before the first onCreateViewHolder call, and the
     * same instance is passed to every row.
     */
    private val swipeConfig = j()

    private val items = mutableListOf<SelectedItem<ProjectApplyData>>()
    private var onItemClickListener: ((View, Int) -> Unit)? = null
    private var onSelectionChangedListener: ((List<ProjectApplyData>) -> Unit)? = null

    init {
        setData(dateList)
    }

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        onItemClickListener = listener
    }

    fun getOnItemClickListener() = onItemClickListener

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeViewHolder {
        val consumer = SwipeViewFactory.createSwipeConsumer(
            parent,
            R.layout.item_apply_project,
            R.layout.view_swipe_project_edit,
            swipeConfig
        )
        // Items are only selected by tapping, never swiped open
        consumer.disableAllDirections()
        return SwipeViewHolder(consumer)
    }

    // Every project starts unselected
    fun setData(originalList: List<ProjectApplyData>) {
        // Appends without clearing or notifying; replaceData does both around this call.
        items.addAll(originalList.map { SelectedItem(it, false) })
    }

    fun replaceData(originalList: List<ProjectApplyData>) {
        // Logs the whole incoming list before it replaces the current items.
        Logger.logCoroutine(originalList.toString())
        items.clear()
        setData(originalList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SwipeViewHolder, pos: Int) {
        val (project, selected) = items[pos]
        holder.itemView.apply {
            findViewById<TextView>(ViewIds.tv_title).text = project.name
            findViewById<TextView>(ViewIds.tv_info).text = project.address
            // The icon is set in both cases, so a recycled row shows the checkbox of the project
            // now bound to it.
            findViewById<ImageView>(ViewIds.icon_type).setImageResource(if (selected) R.mipmap.common_icon_checkbox_on else R.mipmap.common_icon_checkbox_off)
            findViewById<TextView>(ViewIds.tv_state).text = project.installStatusName
            findViewById<TextView>(ViewIds.tv_status).text = project.projectStatusName

            isClickable = true
            // The listener captures pos and the selected flag from this bind, together with the
            // item, the adapter and the holder.
            findViewById<ConstraintLayout>(ViewIds.item_apply_project).setOnClickListener(
                ProjectApplyToggleClickListener(
                    project,
                    selected,
                    items[pos],
                    this@ProjectApplyAdapter, holder, pos
                )
            )
        }
    }

    fun setOnSelectionChangedListener(listener: (List<ProjectApplyData>) -> Unit) {
        this.onSelectionChangedListener = listener
    }

    fun getOnSelectionChangedListener() = this.onSelectionChangedListener

    fun getSelectedItems(): List<ProjectApplyData> {
        // Keeps list order and returns an empty list when nothing is selected. For example, flags
        // true, false, true over A, B, C give [A, C].
        return items.filter { it.selected }.map { it.data }
    }

    companion object
}
