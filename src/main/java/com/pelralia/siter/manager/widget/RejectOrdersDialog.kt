/*
 * Shows a dialog where the user picks one reason from a list and submits it, with the last entry
 * acting as a free-text option. Builder wraps each caller value in an Item through dataAdapter and
 * sets the title and listener on a new dialog. onViewCreated then builds an Adapter over those
 * items. The Adapter owns the selection: a row click clears every flag, marks the tapped item,
 * records selectedPosition, rebinds all rows and then calls onItemClick. The dialog uses that
 * callback to restyle the submit button and toggle the input area.
 */
package com.pelralia.siter.manager.widget

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.R
import kotlinx.android.synthetic.main.dialog_reject_orders.*
import kotlinx.android.synthetic.main.item_reject_orders_reason.view.*

class RejectOrdersDialog<T> : AppCompatDialogFragment() {

    companion object

    // Assigned in onViewCreated, before any of the click listeners that read it can run.
    private lateinit var mAdapter: Adapter<T>
    var mOnSubmitListener: ((view: View, reason: String) -> Unit)? = null
    var mTitle: String = ""
    // Filled by Builder.build; if still null, onViewCreated falls back to an empty list.
    var mItems: MutableList<Item<T>>? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let {
            it.setBackgroundDrawableResource(R.drawable.shape_dialog)
            val display = it.context.resources.displayMetrics
            it.attributes = it.attributes.apply {
                // Width is 90% of the screen, so a 1080-pixel-wide display gives a 972-pixel
                // dialog; height follows the content.
                width = (display.widthPixels * 0.9f).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog_reject_orders, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iv_close.setOnClickListener { dismiss() }
        // 理由内容
        et_reason.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // 提交按钮
        tv_sure.setOnClickListener {
            val position = mAdapter.selectedPosition
            // -1 means no row has been chosen yet, so the tap is ignored and the listener is not
            // called.
            if (position == -1) return@setOnClickListener
            // The last reason is "other": its text comes from the input field
            val reason = if (position == mAdapter.items.size - 1) et_reason.text.toString() else mAdapter.items[position].info
            mOnSubmitListener?.invoke(it, reason)
        }
        // 标题
        tv_title.text = if (mTitle.isEmpty()) "" else mTitle
        // 列表
        recycler.layoutManager = LinearLayoutManager(context)
        // With an empty list no row can be tapped, so selectedPosition stays -1 and submit does
        // nothing.
        mAdapter = Adapter(mItems ?: mutableListOf())
        recycler.adapter = mAdapter
        // 置灰提交按钮
        tv_sure.setBackgroundResource(R.drawable.shape_blue_disable)
        // 监听选择
        mAdapter.onItemClick = { _, position, _ ->
            tv_sure.setBackgroundResource(R.drawable.shape_blue_disable)
            for (item in mAdapter.items) {
                // The adapter marks the tapped item before calling back, so after any click this
                // loop finds a selected item.
                if (item.selected) {
                    tv_sure.setBackgroundResource(R.drawable.shape_blue)
                }
            }
            if (position == mAdapter.items.size - 1) {
                // Tapping the last row again hides the input area, even though that row stays
                // selected.
                if (cl_other.visibility == View.VISIBLE) {
                    cl_other.visibility = View.GONE
                } else {
                    cl_other.visibility = View.VISIBLE
                }
            } else {
                // Choosing any other row hides the input area.
                cl_other.visibility = View.GONE
            }
        }
    }

    class Builder<T> {
        var data: List<T>? = null
        /**
         * Must be set before build whenever data is non-null, or reading the uninitialized
         * property throws.
         */
        lateinit var dataAdapter: ((T) -> Item<T>)
        var title: String = ""
        var onSubmitListener: ((view: View, reason: String) -> Unit)? = null

        fun build(): RejectOrdersDialog<T> = RejectOrdersDialog<T>().also {
            it.mOnSubmitListener = onSubmitListener
            it.mTitle = title
            // Each build gets a fresh list, in the same order as data.
            it.mItems = mutableListOf()
            data?.forEach { data ->
                it.mItems?.add(dataAdapter(data))
            }
        }
    }

    class Adapter<T>(val items: List<Item<T>>) : RecyclerView.Adapter<Adapter.Holder>() {
        var onItemClick: ((view: View, position: Int, item: String) -> Unit)? = null
        /**
         * The check mark follows this index, not Item.selected, so flags preset by dataAdapter
         * show no mark.
         */
        var selectedPosition = -1

        class Holder(view: View) : RecyclerView.ViewHolder(view)

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.itemView.apply {
                tv_reason.text = item.info
                // INVISIBLE keeps the icon's space, so row layout does not shift when the
                // selection moves.
                iv_selected.visibility = if (selectedPosition == position) View.VISIBLE else View.INVISIBLE
                setOnClickListener {
                    // Only one item stays selected; notifyDataSetChanged rebinds every row so the
                    // old check mark clears.
                    items.forEach { reason -> reason.selected = false }
                    item.selected = true
                    selectedPosition = position
                    notifyDataSetChanged()
                    onItemClick?.invoke(it, position, item.info)
                }
            }
        }

        override fun getItemCount(): Int = items.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_reject_orders_reason, parent, false).run {
                    Holder(this)
                }
    }

    // selected is changed by the adapter's click handler, and data keeps the caller's original
    // value.
    data class Item<T>(var selected: Boolean, val info: String, val data: T)
}
