/*
 * Shows orders waiting for completion in a RecyclerView, choosing a row layout per item by whether
 * it has a sign-in time. Items with signInTime 0 get the sign layout with navigation and sign
 * buttons; all others get the work layout with navigation, repair and change buttons. Every tap,
 * on a button or on the row itself, goes to the single onItemClickListener with the tapped view,
 * the bound position and the item. setDataList swaps the list and refreshes all rows.
 */
package com.pelralia.siter.manager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import c.b.a.a.j as AdapterHelper
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData

class OrderRepairWaitCompleteServiceAdapter(
    var context: Context,
    private var dataList: MutableList<OrderInfoRepairData>,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    val helper: AdapterHelper = AdapterHelper()

    /**
     * When this is null, taps do nothing; the caller separates actions by the id of the view it
     * receives.
     */
    var onItemClickListener: ((view: View, position: Int, data: OrderInfoRepairData?) -> Unit)? = null

     /**
      * The given list object is kept as is, so later changes to it appear after the next refresh.
      */
     fun setDataList(list: MutableList<OrderInfoRepairData>) {
         this.dataList = list
         notifyDataSetChanged()
     }

    override fun getItemCount(): Int {
        return dataList.size
    }

    // Orders not yet signed in show the sign layout, the others the work layout
    override fun getItemViewType(position: Int): Int {
        val data = dataList[position]
        // Example: signInTime 0L gives view type 1 (SignViewHolder); any nonzero value gives 2
        // (WorkViewHolder), so setting a sign-in time and refreshing moves the row to the work
        // layout.
        return if (data.signInTime == 0L) {
            1
        } else {
            2
        }
    }

    /**
     * position is captured in each listener at bind time, so it can go stale until the next full
     * refresh.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        val sign = holder is SignViewHolder
        holder.itemView.run {
            if (sign) {
                findViewById<ImageView>(R.id.iv_navigation).setOnClickListener { onItemClickListener?.invoke(it, position, data) }

                findViewById<TextView>(R.id.tv_sign).setOnClickListener { onItemClickListener?.invoke(it, position, data) }

                // Besides the buttons, the whole row is clickable and passes itemView to the
                // callback.
                setOnClickListener { onItemClickListener?.invoke(it, position, data) }

            } else {
                if (holder is WorkViewHolder) {
                    findViewById<ImageView>(R.id.iv_navigation).setOnClickListener { onItemClickListener?.invoke(it, position, data) }

                    findViewById<TextView>(R.id.tv_repair).setOnClickListener { onItemClickListener?.invoke(it, position, data) }

                    findViewById<TextView>(R.id.tv_change).setOnClickListener { onItemClickListener?.invoke(it, position, data) }

                    setOnClickListener { onItemClickListener?.invoke(it, position, data) }

                } else {
                    throw IllegalArgumentException("错误的viewHolder")
                }

            }
        }

        // Both layouts fill tv_name and tv_address the same way, with fields joined without
        // separators, for example "D1" and "leak" showing as "D1leak".
        if (sign) {
            holder.itemView.run {
                findViewById<TextView>(R.id.tv_name).text = data.deviceCode + data.faultInfo
                findViewById<TextView>(R.id.tv_address).text = data.country + data.province + data.city + data.region + data.address
            }
        } else {
             if (holder !is WorkViewHolder) {
                throw IllegalArgumentException("错误的viewHolder")
            } else {
                 holder.itemView.run {
                     findViewById<TextView>(R.id.tv_name).text = data.deviceCode + data.faultInfo
                     findViewById<TextView>(R.id.tv_address).text = data.country + data.province + data.city + data.region + data.address
                 }
             }
        }

    }

    /**
     * Marker holders with no view references; views are looked up by id on each bind.
     */
    class SignViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    class WorkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }


    /**
     * View types 1 and 2 must match getItemViewType; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_repair_1_wait_to_complete_sign, parent, false)
                SignViewHolder(view)
            }

            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_repair_1_wait_to_complete_extra_action, parent, false)
                WorkViewHolder(view)
            }

            else -> {
                throw IllegalArgumentException("错误的viewType")
            }
        }
    }

}
