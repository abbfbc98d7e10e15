/*
 * A dialog fragment that shows a checkbox list and hands back the data of the checked rows.
 * Builder turns each raw value into an Item through dataAdapter, and build copies those Items into
 * the dialog. onViewCreated wraps the Items in an Adapter. A row click flips that Item's selected
 * flag and updates the count text. The confirm button passes the selected data to
 * onSelectionChanged and then dismisses the dialog. onActivityCreated sizes the window relative to
 * the screen.
 */
package com.pelralia.siter.manager.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.R
import kotlinx.android.synthetic.main.dialog_send_orders.*
import kotlinx.android.synthetic.main.item_send_orders.view.*

class MultiSelectDialog<T> : AppCompatDialogFragment() {

    private lateinit var mAdapter: Adapter<T>
    var onSelectionChanged: ((View, List<T>) -> Unit)? = null
    // The adapter toggles selected on these same Item objects, so selection state lives here
    // rather than in the adapter.
    var items: MutableList<Item<T>>? = null
    var title: String =""
    var info: String=""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog_send_orders, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tv_sure.setBackgroundResource(R.drawable.shape_blue)
        iv_close.setOnClickListener { dismiss() }
        tv_sure.setOnClickListener {
            onSelectionChanged?.invoke(it, mAdapter.getSelectedItems())
            dismiss()
        }

        tv_title.apply {
            text = if (title.isEmpty()) "" else title
        }
        tv_info.text = context!!.resources.getString(R.string.have_choose, 0)
        recycler.layoutManager = LinearLayoutManager(context)
        // With null items the adapter gets an empty list, and the dialog shows no rows.
        mAdapter = Adapter(items ?: ArrayList())
        // Refresh the selected count whenever an item is toggled
        mAdapter.onItemClick = { _, _ ->
            tv_info.text = context!!.resources.getString(R.string.have_choose, mAdapter.getSelectedItems().size)
        }
        recycler.adapter = mAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog's window can be null, and in that case sizing is skipped.
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.shape_dialog)
            val lp = window.attributes
            // On a 1080x1920 screen this gives a 972-pixel width, and the height below gives 883
            // pixels (1920 × 0.46 = 883.2, truncated).
            lp.width = (window.context.resources.displayMetrics.widthPixels * 0.90F).toInt()
            lp.height = (window.context.resources.displayMetrics.heightPixels * 0.46F).toInt()
            lp.gravity = Gravity.CENTER
            window.attributes = lp
        }
    }

    class Builder<T> {
        var onSelectionChanged: ((View, List<T>) -> Unit)? = null
        var info: String=""
        var title: String =""
        /**
         * This is read only inside the forEach in build. build throws if items has entries and
         * this was never set; null or empty items never touch it.
         */
        lateinit var dataAdapter: ((T) -> Item<T>)
        var items: List<T>? = null

        fun build(): MultiSelectDialog<T> {
            val dialog = MultiSelectDialog<T>()
            dialog.onSelectionChanged = onSelectionChanged
            dialog.info = info
            dialog.title = title
            // A fresh list is used so the dialog's items are never null after build, even when
            // Builder.items is null.
            dialog.items = mutableListOf()
            items?.forEach { item ->
                val dataItem = dataAdapter(item)
                dialog.items?.add(dataItem)
            }
            return dialog
        }
    }

    // selected is a var because the adapter flips it in place on each row click.
    data class Item<T>(var selected: Boolean, val name: String, val data: T)

    class Adapter<T>(val list: List<Item<T>>) : RecyclerView.Adapter<Adapter.Holder>() {

        class Holder(view: View) : RecyclerView.ViewHolder(view)

        var onItemClick: ((View, Int) -> Unit)? = null

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Adapter.Holder {
            return Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_send_orders, parent, false))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = list[position]
            holder.itemView.apply {
                //选择框状态
                iv_selected.setImageResource(
                    if (item.selected) R.mipmap.common_icon_checkbox_on else R.mipmap.common_icon_checkbox_off)
                //描述
                tv_desc.text = item.name
                //状态
                tv_status.visibility = View.GONE
                //item点击事件
                setOnClickListener {
                    // The model is flipped first. notifyItemChanged then rebinds the row so the
                    // checkbox icon matches. Only then is the callback told, so it counts the new
                    // state.
                    item.selected = !item.selected
                    notifyItemChanged(position)
                    onItemClick?.invoke(it, position)
                }
            }
        }

        /**
         * 获取选中的项目
         */
        fun getSelectedItems(): List<T> {
            // The result follows list order, not click order: with A and C checked out of A, B, C
            // it returns the data of A, then C.
            return list.filter { it.selected }.map { it.data }
        }
    }

    companion object
}
