/*
 * Lists maintenance sites as rows, all in one layout, each showing the site name, a status dot and
 * an optional navigation icon. onBindViewHolder forwards navigation icon taps to itemClickListener
 * with the view, the position and the site. The navigation flag given to the constructor decides
 * for every row whether that icon is shown.
 */
package com.pelralia.siter.manager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OrderMaintenanceSiteData

class OrderMaintenanceSitesAdapter(private var context: Context,
                                   private var dataList: List<OrderMaintenanceSiteData>,
                                   private var navigation: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var itemClickListener: ((View, Int, OrderMaintenanceSiteData) -> Unit)? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        if (holder is ViewHolder) {
            // 点击事件
            // 导航图标
            holder.itemView.findViewById<ImageView>(R.id.iv_navigation).setOnClickListener {
                // The listener is attached even when the icon is hidden; a GONE view receives no
                // taps.
                itemClickListener?.invoke(it, position, data)
            }
        } else {
            throw IllegalArgumentException("错误的viewHolder")
        }

        if (holder is ViewHolder) {
            // 地址文本
            holder.itemView.findViewById<TextView>(R.id.tv_address).text = data.name

            // Both branches set visibility explicitly because a recycled row keeps the state its
            // previous binding left. GONE also frees the icon's space in the layout.
            if (navigation) {
                holder.itemView.findViewById<ImageView>(R.id.iv_navigation).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_navigation).visibility = View.GONE
            }

            // Status "Y" puts a blue dot left of the name and "N" a grey one. Any other status
            // clears the text's compound drawables. Bounds must be set first, because
            // setCompoundDrawables draws nothing without them.
            when (data.status) {
                "Y" -> {
                    val drawable = context.resources.getDrawable(R.drawable.oval_blue, null)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    holder.itemView.findViewById<TextView>(R.id.tv_address).setCompoundDrawables(drawable, null, null, null)
                }
                "N" -> {
                    val drawable = context.resources.getDrawable(R.drawable.oval_grey, null)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    holder.itemView.findViewById<TextView>(R.id.tv_address).setCompoundDrawables(drawable, null, null, null)
                }
                else -> {
                    // Clearing is needed so that a recycled row that showed a dot for an earlier
                    // site does not keep it.
                    holder.itemView.findViewById<TextView>(R.id.tv_address).setCompoundDrawables(null, null, null, null)
                }
            }
        } else {
            throw IllegalArgumentException("错误的viewHolder")
        }
    }

    /**
     * Only one view type exists, so viewType is ignored and every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_navigation_info, parent, false))
    }

    internal class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
