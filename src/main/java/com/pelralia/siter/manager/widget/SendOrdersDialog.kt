/*
 * A dialog that lists items with checkboxes, shows how many are chosen, and hands the chosen
 * items' data to a callback when the confirm view is tapped. Builder turns each raw value into an
 * Item through dataAdapter and copies its settings onto a new dialog. In onViewCreated the dialog
 * builds an Adapter over those items. The Adapter flips an item's selected flag on each tap,
 * clearing the others in single-select mode, then calls back so the dialog can refresh the count
 * text and the confirm background.
 */
package com.pelralia.siter.manager.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.R

/**
 * 转单窗口样式
 */
class SendOrdersDialog<T> : AppCompatDialogFragment() {

    companion object

    class Builder<T>{
        var items:List<T>? = null
        fun build(): SendOrdersDialog<T> {
            val dialog = SendOrdersDialog<T>()
            dialog.onConfirm = this.onConfirm
            dialog.subtitle = this.subtitle
            dialog.title = this.title
            dialog.multiSelect = this.multiSelect
            // items is always given a fresh list here, so a built dialog never has null items, and
            // the converted items keep the input order.
            dialog.items = mutableListOf()
            items?.forEach {
                dialog.items?.add(dataAdapter(it))
            }
            return dialog
        }
        /**
         * Must be set before build whenever items has at least one element, since reading this
         * lateinit before assignment throws; with null or empty items it is never read.
         */
        lateinit var dataAdapter:(T) -> Item<T>
        var title:String = ""
        var subtitle:String = ""
        var multiSelect:Boolean = true
        /**转单操作*/
        var onConfirm:((View,List<T>)->Unit)? = null
    }

    var items: MutableList<Item<T>>? = null
    var title:String=""
    var subtitle:String=""
    var multiSelect:Boolean = true
    var onConfirm:((View,List<T>)->Unit)? = null
    /**
     * Assigned in onViewCreated; both the confirm click and the item callback read it only after
     * that.
     */
    private lateinit var mAdapter: Adapter<T>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(requireContext()).inflate(R.layout.dialog_send_orders, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.drawable.shape_dialog)
            attributes.apply {
                // The width and height follow the screen size, e.g. a 1080×2340 px screen gives
                // 972 px wide and 1076 px high (2340 × 0.46 = 1076.4, truncated).
                width = (context.resources.displayMetrics.widthPixels * 0.9F).toInt()
                height = (context.resources.displayMetrics.heightPixels * 0.46F).toInt()
                gravity = Gravity.CENTER
            }.also {
                // Reassigning attributes is what applies the changed values to the window.
                attributes = it
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }

        view.findViewById<TextView>(R.id.tv_sure).apply {
            setOnClickListener {
                // Passes the data of the selected items in list order; with no callback set, the
                // tap only dismisses.
                onConfirm?.invoke(it, mAdapter.getSelectedData())
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.tv_title).apply {
            text = title
        }

        view.findViewById<TextView>(R.id.tv_info).apply {
            // Shows 0 before any tap, whatever selected flags the items start with.
            text = requireContext().resources.getString(R.string.have_choose,0)
        }

        view.findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The empty label is shown only when items is null or has no elements.
            if(items.isNullOrEmpty()){
                view.findViewById<TextView>(R.id.no_data).apply {
                    visibility = View.VISIBLE
                }
            }else{
                view.findViewById<TextView>(R.id.no_data).apply {
                    visibility = View.GONE
                }
            }
        }

        // The adapter holds the same list object as items, so its toggles change those items'
        // selected flags.
        mAdapter = Adapter(items?: mutableListOf(),multiSelect = multiSelect).apply {
            // Runs after each tap, once the flag is flipped; it recounts the selected items and
            // makes the confirm background blue when at least one is chosen.
            onItemClick = { _, _ ->
                view.findViewById<TextView>(R.id.tv_info).apply {
                    text = requireContext().resources.getString(R.string.have_choose,mAdapter.getSelectedData().size)
                }
                if (mAdapter.getSelectedData().isNotEmpty()){
                    view.findViewById<TextView>(R.id.tv_sure).apply {
                        setBackgroundResource(R.drawable.shape_blue)
                    }
                }else{
                    view.findViewById<TextView>(R.id.tv_sure).apply {
                        setBackgroundResource(R.drawable.shape_blue_disable)
                    }
                }
            }
        }
        view.findViewById<RecyclerView>(R.id.recycler).apply {
            adapter = mAdapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    data class Item<T>(
        var selected:Boolean,
        val info:String,/**说明*/
        val status:Int,/**状态*/
        val statusInfo:String,/**状态说明*/
        val data:T
    )

    class Adapter<T>(val list: MutableList<Item<T>>,
                     val multiSelect:Boolean /*true 可多选。false 只能单选*/): RecyclerView.Adapter<Adapter.Holder>(){

        var onItemClick: ((View,Int)->Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_send_orders, parent, false)
        )

        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = list[position]
            holder.itemView.findViewById<ImageView>(R.id.iv_selected).setImageResource(
                if(item.selected)R.mipmap.common_icon_checkbox_on
                else R.mipmap.common_icon_checkbox_off
            )
            holder.itemView.findViewById<TextView>(R.id.tv_desc).apply {
                text = item.info
            }

            // 状态
            when(item.status){
                // Status 1 uses a green background, 2 uses orange, and any other value has no
                // background; the text is statusInfo in every case.
                1->{
                    holder.itemView.findViewById<TextView>(R.id.tv_status).apply {
                        text = item.statusInfo
                        setBackgroundResource(R.drawable.shape_green)
                    }
                }
                2->{
                    holder.itemView.findViewById<TextView>(R.id.tv_status).apply {
                        text = item.statusInfo
                        setBackgroundResource(R.drawable.shape_orange)
                    }
                }
                else->{
                    holder.itemView.findViewById<TextView>(R.id.tv_status).apply {
                        text = item.statusInfo
                        background = null
                    }
                }
            }
            // The listener is set again on each bind and keeps the position and item captured at
            // that bind.
            holder.itemView.setOnClickListener {
                if (!multiSelect){
                    // 单选(其他数据设为未选中)
                    list.forEach { other ->
                        if (other !== item) other.selected = false
                    }
                }
                // In single-select mode, tapping the already selected row clears it, leaving
                // nothing selected.
                item.selected = !item.selected
                // A full refresh is needed so that rows cleared by single-select redraw their
                // checkbox.
                notifyDataSetChanged()
                onItemClick?.invoke(it, position)
            }
        }

        class Holder(view: View):RecyclerView.ViewHolder(view)

        /**
         * Returns the data in list order, and an empty list when nothing is selected.
         */
        fun getSelectedData(): List<T> {
            return list.filter { it.selected }.map { it.data }
        }
    }
}
