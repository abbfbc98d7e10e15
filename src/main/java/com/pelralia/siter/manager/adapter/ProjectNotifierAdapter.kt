/*
 * Shows contacts as rows with a name, a phone number and an action button, and reports taps on
 * that button through actionListener. NotifierItem holds the displayed name and phone along with
 * an arbitrary data payload. Items compare by value across all three fields.
 */
package com.pelralia.siter.manager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.R

class ProjectNotifierAdapter(dateList: List<NotifierItem> = mutableListOf()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var dataList: List<NotifierItem> = dateList
        set(value) {
            field = value
        }

    /**
     * Receives the whole row view rather than the tapped button, then the click-time position and
     * the bound item.
     */
    var actionListener: ((View, Int, NotifierItem) -> Unit)? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NotifierViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_notify, parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        val itemView = holder.itemView

        itemView.findViewById<TextView>(R.id.tv_name).text = item.name
        itemView.findViewById<TextView>(R.id.tv_phone).text = item.phone

        // The position is read when the tap happens, while the item is the one captured at this
        // bind.
        itemView.findViewById<TextView>(R.id.tv_action).setOnClickListener {
            actionListener?.invoke(itemView, holder.adapterPosition, item)
        }
    }

    private class NotifierViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * data is typed Any, so equality and hashing of an item depend on the payload's own equals and
     * hashCode.
     */
    class NotifierItem(var name: String, var phone: String, val data: Any) {
        /**
         * Two items are equal only when name, phone and data are all equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NotifierItem) return false

            if (name != other.name) return false
            if (phone != other.phone) return false
            if (data != other.data) return false

            return true
        }

        /**
         * This combines the three field hashes with multiplier 31, in the same fields as equals.
         * Because name and phone are var, changing them while an item sits in a hash-based
         * collection changes its hash.
         */
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + phone.hashCode()
            result = 31 * result + data.hashCode()
            return result
        }

        /**
         * The text is prefixed "Item" rather than the class name, for example "Item(name=Ann,
         * phone=123, data=x)".
         */
        override fun toString(): String {
            return "Item(name=$name, phone=$phone, data=$data)"
        }
    }
}
