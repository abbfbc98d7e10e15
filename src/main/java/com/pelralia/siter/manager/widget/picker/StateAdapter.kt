/*
 * Builds each row in code as a plain TextView, sized in dp and sp from the display density, and
 * binds the StateData name to it. The listener is read at click time, so it can be set or replaced
 * after rows are bound. With no listener set, a tap does nothing.
 */
package com.pelralia.siter.manager.widget.picker

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.StateData

/**
 * The rows of the state filter popup: one name per row, a tap hands that state to the listener.
 */
class StateAdapter(private val list: List<StateData>) : RecyclerView.Adapter<StateAdapter.ViewHolder>() {

    private var onItemSelected: ((StateData) -> Unit)? = null

    fun setOnItemSelected(onItemSelected: ((StateData) -> Unit)?) {
        this.onItemSelected = onItemSelected
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val density = parent.resources.displayMetrics.density
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_VERTICAL
            // 44 dp minimum height, e.g. 132 px at density 3.
            minHeight = (44 * density).toInt()
            setPadding((16 * density).toInt(), 0, (16 * density).toInt(), 0)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(ContextCompat.getColor(parent.context, R.color.text_333333))
        }
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.textView.text = item.name
        // The listener captures this row's item and is set again on every bind, so a recycled row
        // reports its new state.
        holder.textView.setOnClickListener { onItemSelected?.invoke(item) }
    }

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
