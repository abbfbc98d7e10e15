/*
 * Shows orders waiting to be completed, choosing per row between a sign-in layout and a work
 * layout from the order's sign-in time. getItemViewType makes that choice and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder attaches three click targets per row and fills
 * the project name and the joined address. Every click reaches itemClickListener with the tapped
 * view, the bound position and the order, so the caller tells sign-in, work and navigation actions
 * apart by the view.
 */
package com.pelralia.siter.manager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import c.b.a.a.j

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData

class OrderMaintenanceWaitCompleteServiceAdapter(private var context: Context,
                                                 private var dataList: List<OrderInfoMaintenanceData>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: ((View, Int, OrderInfoMaintenanceData) -> Unit)? = null
    private val helper = j()

    /**
     * Stores the given list itself and rebinds all rows. The full rebind also reruns
     * getItemViewType, so an order whose sign-in time changed switches layout.
     */
    fun setDataList(dataList: List<OrderInfoMaintenanceData>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    // 未签到的显示签到条目，已签到的显示保养条目
    override fun getItemViewType(position: Int) =
            if (dataList[position].signInTime == 0L) {
                ITEM_SIGN
            } else {
                ITEM_WORK
            }

    /**
     * Each row gets listeners on the navigation icon, its action button and the whole item. Taps
     * on the icon or the button are handled by those views, so the item listener fires only for
     * the rest of the row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]

        if (holder is SignViewHolder) {
            // 点击事件
            // 导航图标
            holder.itemView.findViewById<ImageView>(R.id.iv_navigation).setOnClickListener {
                itemClickListener?.invoke(it, position, data)
            }
            // 签到按钮
            holder.itemView.findViewById<TextView>(R.id.tv_sign).setOnClickListener {
                itemClickListener?.invoke(it, position, data)
            }
            // 其他地方点击网点的条目
            holder.itemView.setOnClickListener {
                itemClickListener?.invoke(it, position, data)
            }
        } else if (holder is WorkViewHolder) {
            // 点击事件
            // 导航图标
            holder.itemView.findViewById<ImageView>(R.id.iv_navigation).setOnClickListener {
                itemClickListener?.invoke(it, position, data)
            }
            // 去保养按钮
            holder.itemView.findViewById<TextView>(R.id.tv_maintenance).setOnClickListener {
                itemClickListener?.invoke(it, position, data)
            }
            // 其他地方点击网点的条目
            holder.itemView.setOnClickListener {
                itemClickListener?.invoke(it, position, data)
            }
        } else {
            throw IllegalArgumentException("错误的viewHolder")
        }

        if (holder is SignViewHolder) {
            // 名称和地址
            holder.itemView.findViewById<TextView>(R.id.tv_name).text = data.projectName
            // Country, province, city, region and address are joined without separators.
            holder.itemView.findViewById<TextView>(R.id.tv_address).text = "${data.country}${data.province}${data.city}${data.region}${data.address}"
        } else if (holder is WorkViewHolder) {
            // 名称和地址
            holder.itemView.findViewById<TextView>(R.id.tv_name).text = data.projectName
            holder.itemView.findViewById<TextView>(R.id.tv_address).text = "${data.country}${data.province}${data.city}${data.region}${data.address}"
        } else {
            throw IllegalArgumentException("错误的viewHolder")
        }
    }

    /**
     * Cases 1 and 2 must stay equal to ITEM_SIGN and ITEM_WORK from getItemViewType; any other
     * viewType throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder =
                when (viewType) {
                    1 -> {
                        // ITEM_SIGN,  去签到
                        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mainternance_1_wait_to_complete_sign, parent, false)
                        SignViewHolder(view)
                    }
                    2 -> {
                        // ITEM_WORK,  去保养
                        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mainternance_1_wait_to_complete_extra_action, parent, false)
                        WorkViewHolder(view)
                    }
                    else -> {
                        throw IllegalArgumentException("错误的viewType")
                    }
                }

        return viewHolder
    }

    internal class SignViewHolder(view: View) : RecyclerView.ViewHolder(view)
    internal class WorkViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The two ids must differ so that RecyclerView never reuses a sign-in holder for a work row.
     */
    companion object {
        const val ITEM_SIGN = 1
        const val ITEM_WORK = 2
    }
}
