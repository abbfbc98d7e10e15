/*
 * Shows maintenance orders in a RecyclerView, with one of four row layouts chosen for the whole
 * list by the status code given to the constructor. getItemViewType maps that code to a view type,
 * and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder first wires
 * click listeners, then fills the name, the address and, for completed orders, the star rating.
 * Every click goes to itemClickListener with the clicked view, the row position and the order, so
 * the caller tells the actions apart by the view. setDataList and removeItem change the list and
 * trigger a full rebind.
 */
package com.pelralia.siter.manager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import c.b.a.a.j

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData

class OrderMaintenanceServiceAdapter(private var context: Context,
                                     private var dataList: MutableList<OrderInfoMaintenanceData>,
                                     private val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the clicked view, the position captured when the row was bound, and that row's
     * order; clicks do nothing while it is null.
     */
    var itemClickListener: ((View, Int, OrderInfoMaintenanceData) -> Unit)? = null
    private val helper = j()

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until size. The full rebind
     * refreshes the position captured by every click listener, so rows below the removed one
     * report their new index.
     */
    fun removeItem(position: Int) {
        dataList.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * Keeps the given list itself rather than a copy, so later removeItem calls also shrink the
     * caller's list.
     */
    fun setDataList(dataList: MutableList<OrderInfoMaintenanceData>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Depends only on the constructor's type, not on position, so all rows share one layout: 0
     * gives 1, 1 gives 2, 2 gives 3 and 3 gives 4. Any other type throws here, when the list is
     * first laid out, not in the constructor.
     */
    override fun getItemViewType(position: Int) =
            when (type) {
                0 -> {
                    ITEM_WAIT_RECEIVED
                }
                1 -> ITEM_WAIT_AUDIT
                2 -> ITEM_WAIT_EVALUATE
                3 -> ITEM_COMPLETED
                else -> {
                    throw IllegalArgumentException("错误的状态")
                }
            }

    /**
     * Two passes over the holder class: the first registers click targets and the second writes
     * the texts. Each pass throws for a holder of any other class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]

        // This layout has four separate targets, and each reports its own view to the same
        // listener.
        if (holder is WReceiveViewHolder) {
            // 点击事件
            // 导航图标
            holder.itemView.findViewById<ImageView>(R.id.iv_navigation).setOnClickListener {
                itemClickListener?.invoke(it, position, data)
            }
            // 拒绝按钮
            holder.itemView.findViewById<TextView>(R.id.tv_refuse).setOnClickListener {
                itemClickListener?.invoke(it, position, data)
            }
            // 接单按钮
            holder.itemView.findViewById<TextView>(R.id.tv_receive).setOnClickListener {
                itemClickListener?.invoke(it, position, data)
            }
            // 条目内容区域
            holder.itemView.findViewById<ConstraintLayout>(R.id.item_message).setOnClickListener {
                itemClickListener?.invoke(it, position, data)
            }
        } else {
            // 其他地方点击网点的条目
            val toClick: View
            val listener = View.OnClickListener {
                itemClickListener?.invoke(it, position, data)
            }
            when {
                // The other three layouts have a single target, the whole row.
                holder is WAuditViewHolder -> toClick = holder.itemView
                holder is WEvaluateViewHolder -> toClick = holder.itemView
                holder is CompleteViewHolder -> toClick = holder.itemView
                else -> {
                    throw IllegalArgumentException("错误的viewHolder")
                }
            }

            toClick.setOnClickListener(listener) // 注册监听器
        }

        if (holder is WReceiveViewHolder) {
            // 名称和地址
            holder.itemView.findViewById<TextView>(R.id.tv_name).text = data.projectName
            // Joins country, province, city, region and address with no separator, e.g. "A", "B",
            // "C", "D" and "E" give "ABCDE".
            holder.itemView.findViewById<TextView>(R.id.tv_address).text = "${data.country}${data.province}${data.city}${data.region}${data.address}"
        } else if (holder is WAuditViewHolder) {
            holder.itemView.findViewById<TextView>(R.id.tv_desc).text = data.projectName
            holder.itemView.findViewById<TextView>(R.id.tv_address).text = "${data.country}${data.province}${data.city}${data.region}${data.address}"
        } else if (holder is WEvaluateViewHolder) {
            holder.itemView.findViewById<TextView>(R.id.tv_desc).text = data.projectName
            holder.itemView.findViewById<TextView>(R.id.tv_address).text = "${data.country}${data.province}${data.city}${data.region}${data.address}"
        } else if (holder is CompleteViewHolder) {
            holder.itemView.findViewById<TextView>(R.id.tv_desc).text = data.projectName
            holder.itemView.findViewById<TextView>(R.id.tv_address).text = "${data.country}${data.province}${data.city}${data.region}${data.address}"
            // Only completed orders show a rating; RatingBar takes a Float, so a star value of 4
            // shows as 4.0 stars.
            holder.itemView.findViewById<RatingBar>(R.id.rating_evaluate).rating = data.star.toFloat()
        } else {
            throw IllegalArgumentException("错误的viewHolder")
        }
    }

    /**
     * The literal cases 1 to 4 must stay equal to the companion constants returned by
     * getItemViewType; any other viewType throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder =
                when (viewType) {
                    1 -> {
                        // ITEM_WAIT_RECEIVED,  待接单
                        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mainternance_0_wait_to_receiver_order, parent, false)
                        WReceiveViewHolder(view)
                    }
                    2 -> {
                        // ITEM_WAIT_AUDIT,     待审核
                        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mainternance_2_wait_to_audit, parent, false)
                        WAuditViewHolder(view)
                    }
                    3 -> {
                        // ITEM_WAIT_EVALUATE,  待评价
                        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mainternance_3_wait_to_evaluate, parent, false)
                        WEvaluateViewHolder(view)
                    }
                    4 -> {
                        // ITEM_COMPLETED       已完成
                        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mainternance_4_completed, parent, false)
                        CompleteViewHolder(view)
                    }
                    else -> {
                        throw IllegalArgumentException("错误的viewType")
                    }
                }

        return viewHolder
    }

    internal class WReceiveViewHolder(view: View) : RecyclerView.ViewHolder(view)
    internal class WAuditViewHolder(view: View) : RecyclerView.ViewHolder(view)
    internal class WEvaluateViewHolder(view: View) : RecyclerView.ViewHolder(view)
    internal class CompleteViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        const val ITEM_WAIT_RECEIVED = 1
        const val ITEM_WAIT_AUDIT = 2
        const val ITEM_WAIT_EVALUATE = 3
        const val ITEM_COMPLETED = 4
    }
}
