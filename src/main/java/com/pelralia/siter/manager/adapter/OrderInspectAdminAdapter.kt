/*
 * Shows one status group of admin inspection orders as a RecyclerView list, where the
 * constructor's viewType picks a single row kind used for every position. getItemViewType maps
 * viewType 0–3 to row types 1–4. onCreateViewHolder turns each row type into its holder: type 1 is
 * built through SwipeViewFactory with the shared j instance, and the others are inflated from
 * layouts. onBindViewHolder then attaches click listeners and fills the title, address, remark and
 * server count from OrderInfoInspectData. Each listener object receives the item, this adapter,
 * the holder and the bound position. removeItem and setDataList change dataList and then redraw
 * the whole list.
 */
package com.pelralia.siter.manager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.listener.OrderInspectAdminClickA
import app.adapter.listener.OrderInspectAdminClickB
import app.adapter.listener.OrderInspectGoingClick
import app.adapter.listener.OrderInspectAdminClickC
import app.adapter.listener.OrderInspectAdminClickD
import app.adapter.listener.OrderInspectAdminFirstClickListener
import app.adapter.listener.OrderInspectAdminSecondClickListener
import app.adapter.listener.OrderInspectAdminThirdClickListener
import app.adapter.listener.OrderInspectAdminFourthClickListener
import app.adapter.listener.SwipeViewFactory
import c.b.a.a.h
import c.b.a.a.j
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData

/**
 * The constructor's viewType must be 0 to 3, or the first getItemViewType call throws; dataList is
 * the list that removeItem edits in place and setDataList replaces.
 */
class OrderInspectAdminAdapter(
    var context: Context,
    private var dataList: MutableList<OrderInfoInspectData>,
    private val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 带侧滑对象的点击回调
     */
    var clickListener: ((View, Int, Int, OrderInfoInspectData, h) -> Unit)? = null

    /**
     * 点击回调
     */
    var actionListener: ((View, Int, OrderInfoInspectData) -> Unit)? = null

    // 传给每个侧滑项的共享对象
    private val swipeHelper =
        j()

    /**
     * position must lie in 0 until dataList.size, or removeAt throws. A full refresh rebinds every
     * row, so listeners that captured old positions are replaced by ones holding the shifted
     * positions.
     */
    fun removeItem(position: Int) {
        dataList.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * The list is stored by reference, not copied, so later caller edits show on the next bind,
     * and removeItem edits the caller's list.
     */
    fun setDataList (list: MutableList<OrderInfoInspectData>) {
        dataList = list
        notifyDataSetChanged()
    }

    // 重写
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * position is ignored, so every row gets the same type. For example, viewType 2 returns 3, and
     * onCreateViewHolder then builds an EvaluateViewHolder for each row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            0 -> 1 // 待服务
            1 -> 2 // 待确认
            2 -> 3 // 待评价
            3 -> 4 // 已完成
            else -> throw IllegalArgumentException("错误的状态")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The index comes straight from RecyclerView, so dataList must not shrink without a notify
        // call, or this lookup throws.
        val thisItem = dataList[position]

        // Only type-1 rows get a GoingViewHolder, so this flag picks both the listener branch and
        // the text branch below.
        val isGoing = holder is GoingViewHolder
        // 设置点击事件监听（待服务单独重写）
        if (isGoing) {
            // Going rows get three separate click targets (the message area, the send-orders text
            // and the delete icon) instead of one whole-row listener.
            holder.itemView.findViewById<ConstraintLayout>(R.id.item_message)
                .setOnClickListener(
                    OrderInspectAdminClickA(
                        thisItem,
                        this,
                        holder,
                        position
                    )
                )
            holder.itemView.findViewById<TextView>(R.id.tv_send_orders).setOnClickListener(
                OrderInspectAdminClickB(thisItem, this, holder, position)
            )
            holder.itemView.findViewById<ImageView>(R.id.iv_delete).setOnClickListener(
                OrderInspectGoingClick(thisItem, this, holder, position)
            )
        } else {
            // Declared without a value: each matching branch of the when below assigns it, and the
            // else branch throws, so it is always set before the row click is wired.
            val listener: View.OnClickListener
            // In all three matching branches the result is holder.itemView, so the listener below
            // covers the whole row.
            val view = when (holder) {
                is AuditViewHolder -> {
                    // 设置继续与设为完工点击事件
                    holder.itemView.findViewById<TextView>(R.id.tv_continue).setOnClickListener(
                        OrderInspectAdminClickC(thisItem, this, holder, position)
                    )
                    // Audit rows have two extra targets, tv_continue and
                    // tv_action_set_to_complete, and each gets its own listener class.
                    holder.itemView.findViewById<TextView>(R.id.tv_action_set_to_complete).setOnClickListener(
                        OrderInspectAdminClickD(thisItem, this, holder, position)
                    )
                    // This row-level listener is not set here; it is stored and applied to the
                    // whole item view after the when.
                    listener = OrderInspectAdminFirstClickListener(thisItem, this, holder, position)
                    holder.itemView
                }
                is EvaluateViewHolder -> {
                    // 设置评价点击事件
                    holder.itemView.findViewById<TextView>(R.id.tv_evaluate).setOnClickListener(
                        OrderInspectAdminThirdClickListener(thisItem, this, holder, position)
                    )
                    // Evaluate rows keep tv_evaluate for the evaluate action, and this listener
                    // handles taps anywhere else on the row.
                    listener = OrderInspectAdminSecondClickListener(thisItem, this, holder, position)
                    holder.itemView
                }
                is CompleteViewHolder -> {
                    // Completed rows have no inner buttons, only this whole-row listener.
                    listener = OrderInspectAdminFourthClickListener(thisItem, this, holder, position)
                    holder.itemView
                }
                else -> throw IllegalArgumentException("错误的viewHolder")
            }
            // Children that have their own click listeners take their own taps, so this listener
            // fires only for the rest of the row.
            view.setOnClickListener(listener)
        }
        // 设置主标题
        if (isGoing) {
            // The address below joins the five parts with no separator, so parts "A", "B", "C",
            // "D", "E" show as "ABCDE".
            holder.itemView.findViewById<TextView>(R.id.tv_title)
                .text = thisItem.projectName
            // 设置次标题(地址
            holder.itemView.findViewById<TextView>(R.id.tv_address).text =
                thisItem.country + thisItem.province + thisItem.city + thisItem.region + thisItem.address
            // 设置说明
            holder.itemView.findViewById<TextView>(R.id.tv_remark)
                .text = thisItem.remark
            // 如果说明为空则隐藏标签
            if (thisItem.remark.isEmpty()) {
                holder.itemView.findViewById<TextView>(R.id.tv_remark).visibility =
                    View.GONE
            } else {
                // Visibility must be reset for non-empty remarks because holders are recycled; a
                // row hidden for an earlier item would otherwise stay hidden.
                holder.itemView.findViewById<TextView>(R.id.tv_remark).visibility =
                    View.VISIBLE
            }
            // 左下角内容
            holder.itemView.findViewById<TextView>(R.id.tv_info).text =
                context.resources.getString(R.string.num_of_servers) + " " +
                        thisItem.engineerNum
        } else when (holder) {
            is AuditViewHolder -> {
                // 设置主标题
                holder.itemView.findViewById<TextView>(R.id.tv_title)
                    .text = thisItem.projectName
                // 设置次标题(地址
                holder.itemView.findViewById<TextView>(R.id.tv_address).text =
                    thisItem.country + thisItem.province + thisItem.city + thisItem.region + thisItem.address
                // 设置说明
                holder.itemView.findViewById<TextView>(R.id.tv_remark)
                    .text = thisItem.remark
                // The four branches repeat the same field setup, so a change to a shown field must
                // be made in each branch.
                if (thisItem.remark.isEmpty()) {
                    holder.itemView.findViewById<TextView>(R.id.tv_remark).visibility =
                        View.GONE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_remark).visibility =
                        View.VISIBLE
                }
                // 左下角内容
                holder.itemView.findViewById<TextView>(R.id.tv_info).text =
                    context.resources.getString(R.string.num_of_servers) + " " +
                            thisItem.engineerNum
            }
            is EvaluateViewHolder -> {
                // 设置主标题
                holder.itemView.findViewById<TextView>(R.id.tv_title)
                    .text = thisItem.projectName
                // 设置次标题(地址
                holder.itemView.findViewById<TextView>(R.id.tv_address).text =
                    thisItem.country + thisItem.province + thisItem.city + thisItem.region + thisItem.address
                // 设置说明
                holder.itemView.findViewById<TextView>(R.id.tv_remark)
                    .text = thisItem.remark
                if (thisItem.remark.isEmpty()) {
                    holder.itemView.findViewById<TextView>(R.id.tv_remark).visibility =
                        View.GONE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_remark).visibility =
                        View.VISIBLE
                }
                // 左下角内容
                holder.itemView.findViewById<TextView>(R.id.tv_info).text =
                    context.resources.getString(R.string.num_of_servers) + " " +
                            thisItem.engineerNum
            }
            is CompleteViewHolder -> {
                // 设置主标题
                holder.itemView.findViewById<TextView>(R.id.tv_title)
                    .text = thisItem.projectName
                // 设置次标题(地址
                holder.itemView.findViewById<TextView>(R.id.tv_address).text =
                    thisItem.country + thisItem.province + thisItem.city + thisItem.region + thisItem.address
                // 设置说明
                holder.itemView.findViewById<TextView>(R.id.tv_remark)
                    .text = thisItem.remark
                if (thisItem.remark.isEmpty()) {
                    holder.itemView.findViewById<TextView>(R.id.tv_remark).visibility =
                        View.GONE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_remark).visibility =
                        View.VISIBLE
                }
                // 左下角内容
                holder.itemView.findViewById<TextView>(R.id.tv_info).text =
                    context.resources.getString(R.string.num_of_servers) + " " +
                            thisItem.engineerNum
            }
            else -> {
                // Reached only by a holder of another class, which onCreateViewHolder here does
                // not produce.
                throw IllegalArgumentException("错误的viewHolder")
            }
        }
    }

    /**
     * This viewType is the row type 1–4 from getItemViewType, which shadows the constructor's 0–3
     * value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
                // SwipeViewFactory receives the parent, the row layout, a second layout and the
                // same swipeHelper for every row, and its result becomes the GoingViewHolder's
                // consumer.
                1 -> {
                    // 滑动出删除按钮
                    val swipeConsumer = SwipeViewFactory.createSwipeConsumer(
                        parent,
                        R.layout.item_admin_inspection_0_going,
                        R.layout.view_swipe_order,
                        swipeHelper
                    )
                    GoingViewHolder(swipeConsumer)
                }
                2 -> {
                    // attachToRoot is false because RecyclerView adds the row itself; passing the
                    // parent still gives the inflated root correct layout params.
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_admin_inspection_1_wait_to_audit, parent, false)
                    AuditViewHolder(view)
                }
                3 -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_admin_inspection_2_wait_to_evaluate, parent, false)
                    EvaluateViewHolder(view)
                }
                4 -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_admin_inspection_3_completed, parent, false)
                    CompleteViewHolder(view)
                }
                else -> {
                    // This is unreachable while getItemViewType returns only 1–4.
                    throw IllegalArgumentException("错误的viewType")
                }
            }
    }

    // 内部类
    /**
     * ViewHolder
     */
    class GoingViewHolder(consumer: h) : SwipeViewHolder(consumer)

    /**
     * These holders add nothing to the base class; their class alone tells onBindViewHolder which
     * listeners and fields to set.
     */
    class AuditViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class EvaluateViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class CompleteViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
