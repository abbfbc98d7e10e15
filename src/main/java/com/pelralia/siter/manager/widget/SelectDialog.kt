/*
 * Shows a single-choice list in a centred dialog and passes the chosen item's data to a callback
 * when the confirm view is tapped. The Builder turns each raw value into an Item through
 * dataAdapter, and copies the title, callback and preselected id into a new dialog. onViewCreated
 * builds an Adapter from those fields. The Adapter holds the one selected row index, which starts
 * at the row whose id matches selectedInfo and moves when a row is tapped. The confirm listener
 * reads that index back, so it depends on onViewCreated having set mAdapter first.
 */
package com.pelralia.siter.manager.widget

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.R

class SelectDialog<T> : AppCompatDialogFragment() {

    companion object

    var title: String = ""
    var items: MutableList<Item<T>>? = null
    var itemBinder: ((view: View, data: T) -> Unit)? = null
    var selectedInfo: String? = null

    class Builder<T> {
        var title = ""
        lateinit var dataAdapter: ((item: T) -> Item<T>)
        var items: List<T>? = null
        var itemBinder: ((view: View, data: T) -> Unit)? = null
        var selectedInfo: String? = null
        /**
         * dataAdapter must be set before build when items holds values, because reading an unset
         * lateinit throws. When items is null or empty, the loop never reads it.
         */
        fun build(): SelectDialog<T> {
            val dialog = SelectDialog<T>().apply {
                this.itemBinder = this@Builder.itemBinder
                this.title = this@Builder.title
                items = mutableListOf()
                items?.run {
                    this@Builder.items?.forEach {
                        this.add(dataAdapter.invoke(it))
                    }
                }
                this.selectedInfo = this@Builder.selectedInfo
            }
            return dialog
        }
    }

    /**
     * Sizes the window once the dialog exists. The width is 90% of the screen width, so a
     * 1080-pixel display gives 972 pixels, and the height comes from a fixed dimension resource.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.run {
            setBackgroundDrawableResource(R.drawable.shape_dialog)
            attributes = attributes.apply {
                width = (context.resources.displayMetrics.widthPixels * 0.9f).toInt()
                height = resources.getDimension(R.dimen.dp_370).toInt()
                gravity = Gravity.CENTER
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog_select, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ConstraintLayout>(R.id.cl_other).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        requireView().findViewById<EditText>(R.id.et_reason).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        requireView().findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // A selectedPosition of -1 means no id matched and no row was tapped. In that case the
            // dialog closes without calling itemBinder. The view handed to the callback is the
            // confirm view, not a row.
            val position = mAdapter.selectedPosition
            if (position >= 0) {
                itemBinder?.invoke(it, mAdapter.items[position].data)
            }
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_title).text = if (title.isEmpty()) "" else title

        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(context)
        // Null items fall back to an empty list, which leaves the recycler empty.
        mAdapter = Adapter(items ?: mutableListOf(), selectedInfo)
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = mAdapter
    }

    /**
     * Assigned only in onViewCreated, so reading it earlier throws.
     */
    private lateinit var mAdapter: Adapter<T>

    /**
     * info is the row text, data is what reaches itemBinder, and id is compared with selectedInfo
     * to preselect a row.
     */
    data class Item<T>(var selected: Boolean, val info: String, val data: T, val id: String = "")

    class Adapter<T>(list: List<Item<T>>, mSelected: String?) : RecyclerView.Adapter<Adapter.Holder>() {
        class Holder(view: View) : RecyclerView.ViewHolder(view)

        var itemClickListener: ((view: View, position: Int, data: T) -> Unit)? = null

        var selectedPosition = -1
        val items = list

        // Every item is compared, so when several ids match, the last one wins. For example,
        // matches at 1 and 4 leave selectedPosition at 4.
        init {
            // Preselect the item whose id matches the given one
            mSelected?.run {
                items.forEachIndexed { index, item ->
                    if (mSelected == item.id) {
                        selectedPosition = index
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            val view = holder.itemView
            view.findViewById<TextView>(R.id.tv_reason).apply { text = item.info }
            view.findViewById<ImageView>(R.id.iv_selected).apply {
                val drawable: Drawable?
                if (selectedPosition == position) {
                    drawable = view.context.resources.getDrawable(R.mipmap.common_icon_checkbox_on, null)
                } else {
                    drawable = view.context.resources.getDrawable(R.mipmap.common_icon_checkbox_off)
                }
                setImageDrawable(drawable)
            }
            view.setOnClickListener {
                // position is captured when the row is bound. notifyDataSetChanged rebinds every
                // row, so the previous row's icon turns off and this row's turns on. After that,
                // itemClickListener, if set, receives the row's data.
                selectedPosition = position
                notifyDataSetChanged()
                itemClickListener?.invoke(it, position, item.data)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select, parent, false)
            return Holder(view)
        }
    }
}
