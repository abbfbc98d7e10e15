/*
 * Shows a list of repair orders in a RecyclerView, all of them drawn with one layout picked by the
 * status code given to the constructor. getItemViewType turns status codes 0 to 5 into view types
 * 1 to 6. onCreateViewHolder then builds the matching holder: status 0 gets a swipe row made from
 * a content layout plus a menu layout, and the others inflate a single layout. onBindViewHolder
 * first wires each holder's clickable views to the host-supplied clickListener or actionListener,
 * then fills the text fields from the order at that position. The host mutates the shared dataList
 * only through removeItem or setData, and both refresh every row.
 */
package com.pelralia.siter.manager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import c.b.a.a.h
import c.b.a.a.j
import app.adapter.listener.SwipeViewFactory
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import kotlinx.android.synthetic.main.item_admin_repair_0_wait_to_send_orders.view.item_message
import kotlinx.android.synthetic.main.item_admin_repair_0_wait_to_send_orders.view.tv_title as s_title
import kotlinx.android.synthetic.main.item_admin_repair_0_wait_to_send_orders.view.tv_address as s_address
import kotlinx.android.synthetic.main.item_admin_repair_0_wait_to_send_orders.view.tv_remark as s_remark
import kotlinx.android.synthetic.main.view_swipe_order.view.tv_send_orders
import kotlinx.android.synthetic.main.view_swipe_order.view.iv_delete
import kotlinx.android.synthetic.main.item_admin_repair_1_wait_to_receiver_orders.view.tv_title as r_title
import kotlinx.android.synthetic.main.item_admin_repair_1_wait_to_receiver_orders.view.tv_address as r_address
import kotlinx.android.synthetic.main.item_admin_repair_1_wait_to_receiver_orders.view.tv_remark as r_remark
import kotlinx.android.synthetic.main.item_admin_repair_1_wait_to_receiver_orders.view.tv_info as r_info
import kotlinx.android.synthetic.main.item_admin_repair_2_wait_to_complete.view.tv_title as wc_title
import kotlinx.android.synthetic.main.item_admin_repair_2_wait_to_complete.view.tv_address as wc_address
import kotlinx.android.synthetic.main.item_admin_repair_2_wait_to_complete.view.tv_remark as wc_remark
import kotlinx.android.synthetic.main.item_admin_repair_2_wait_to_complete.view.tv_info as wc_info
import kotlinx.android.synthetic.main.item_admin_repair_3_wait_to_audit.view.tv_continue
import kotlinx.android.synthetic.main.item_admin_repair_3_wait_to_audit.view.tv_action_set_to_complete
import kotlinx.android.synthetic.main.item_admin_repair_3_wait_to_audit.view.tv_title as a_title
import kotlinx.android.synthetic.main.item_admin_repair_3_wait_to_audit.view.tv_address as a_address
import kotlinx.android.synthetic.main.item_admin_repair_3_wait_to_audit.view.tv_remark as a_remark
import kotlinx.android.synthetic.main.item_admin_repair_3_wait_to_audit.view.tv_info as a_info
import kotlinx.android.synthetic.main.item_admin_repair_4_wait_to_evaluate.view.tv_evaluate
import kotlinx.android.synthetic.main.item_admin_repair_4_wait_to_evaluate.view.tv_title as e_title
import kotlinx.android.synthetic.main.item_admin_repair_4_wait_to_evaluate.view.tv_address as e_address
import kotlinx.android.synthetic.main.item_admin_repair_4_wait_to_evaluate.view.tv_remark as e_remark
import kotlinx.android.synthetic.main.item_admin_repair_4_wait_to_evaluate.view.tv_info as e_info
import kotlinx.android.synthetic.main.item_admin_repair_5_completed.view.tv_title as c_title
import kotlinx.android.synthetic.main.item_admin_repair_5_completed.view.tv_address as c_address
import kotlinx.android.synthetic.main.item_admin_repair_5_completed.view.tv_info as c_info

/**
 * context is used only to read the engineer label string. type is fixed for the adapter's lifetime
 * and must be 0 to 5, otherwise the first getItemViewType call throws.
 */
class OrderRepairAdminAdapter(
    var context: Context,
    var dataList: MutableList<OrderInfoRepairData>,
    val type: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * index must lie in 0 until dataList.size, or removeAt throws IndexOutOfBoundsException. The
     * full refresh rebinds every visible row, so each listener captures its new position: removing
     * index 1 of three items rebinds the former item 2 as position 1.
     */
    fun removeItem(index: Int){
        dataList.removeAt(index)
        notifyDataSetChanged()
    }

    /**
     * Keeps the caller's list object itself, so later edits the caller makes to it appear only
     * after another notify call.
     */
    fun setData(list: MutableList<OrderInfoRepairData>){
        dataList = list
        notifyDataSetChanged()
    }

    //item的个数
    override fun getItemCount(): Int {
        // An empty list gives 0, so no holder is created or bound.
        return dataList.size
    }

    /**
     * position is ignored, so every row shares one view type. For example, type 3 (awaiting audit)
     * returns 4, which onCreateViewHolder maps to AuditViewHolder with the item_admin_repair_3
     * layout. These returned values must stay in step with the branches of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (type) {
            //待发送工单
            0 -> {
                1
            }
            //待接单
            1 -> {
                2
            }
            //待完工
            2 -> {
                3
            }
            //待审核
            3 -> {
                4
            }
            //待评价
            4 -> {
                5
            }
            //已完工
            5 -> {
                6
            }
            else -> {
                // Thrown while the list lays out, so a bad type fails as soon as the list has at
                // least one item.
                throw IllegalArgumentException("错误的状态")
            }
        }
    }

    //重绘时调用,重绘哪些view，更新数据
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The item is read once here, and the listeners below capture it, so a click reports the
        // order as it was at bind time.
        val item = dataList[position]
        when (holder) {
            is SendViewHolder -> {
                // The row and the send button report to clickListener, which tells them apart by
                // the View it is passed; the swipe menu's delete goes to actionListener.
                holder.itemView.item_message.setOnClickListener {
                    clickListener?.invoke(it, position, item)
                }

                holder.itemView.tv_send_orders.setOnClickListener {
                    clickListener?.invoke(it, position, item)
                }

                holder.itemView.iv_delete.setOnClickListener {
                    // actionListener receives the fixed value 0 in its first Int slot, then the
                    // position, the item and the holder's consumer.
                    actionListener?.invoke(it, 0, position, item, holder.consumer)
                }
            }
            is ReceiveViewHolder -> {
                // For these statuses the whole row is the only click target.
                holder.itemView.setOnClickListener {
                    clickListener?.invoke(it, position, item)
                }
            }
            is WaitCompleteViewHolder -> {
                holder.itemView.setOnClickListener {
                    clickListener?.invoke(it, position, item)
                }
            }
            is AuditViewHolder -> {
                // The continue button, the set-to-complete button and the row itself all report to
                // the same clickListener.
                holder.itemView.tv_continue.setOnClickListener {
                    clickListener?.invoke(it, position, item)
                }

                holder.itemView.tv_action_set_to_complete.setOnClickListener {
                    clickListener?.invoke(it, position, item)
                }

                holder.itemView.setOnClickListener {
                    clickListener?.invoke(it, position, item)
                }
            }
            is EvaluateViewHolder -> {
                // Both the evaluate button and the row go to clickListener.
                holder.itemView.tv_evaluate.setOnClickListener {
                    clickListener?.invoke(it, position, item)
                }

                holder.itemView.setOnClickListener {
                    clickListener?.invoke(it, position, item)
                }
            }
            is CompleteViewHolder -> {
                holder.itemView.setOnClickListener {
                    clickListener?.invoke(it, position, item)
                }
            }
            else -> {
                // Only reached if the list hands over a holder class that onCreateViewHolder never
                // creates.
                throw IllegalArgumentException("错误的viewHolder")
            }
        }
        // Text filling is a second pass over the holder type. The title joins deviceCode and
        // faultInfo with no separator, so "A12" and "no power" give "A12no power". The address
        // likewise joins its five parts directly.
        if (holder is SendViewHolder) {
            holder.itemView.s_title.text = item.deviceCode +item.faultInfo
            holder.itemView.s_address.text = item.country + item.province + item.city + item.region + item.address
            holder.itemView.s_remark.text = item.remark
            // Both branches are needed because recycled rows keep the visibility set for their
            // previous item.
            if (item.remark.isEmpty()) {
                holder.itemView.s_remark.visibility = View.GONE
            } else {
                holder.itemView.s_remark.visibility = View.VISIBLE
            }
        } else if (holder is ReceiveViewHolder) {
            holder.itemView.r_title.text = item.deviceCode + item.faultInfo
            holder.itemView.r_address.text = item.country + item.province + item.city + item.region + item.address
            holder.itemView.r_remark.text = item.remark
            if (item.remark.isEmpty()) {
                holder.itemView.r_remark.visibility = View.GONE
            } else {
                holder.itemView.r_remark.visibility = View.VISIBLE
            }
            // Label string, then one space, then the engineer's name.
            holder.itemView.r_info.text =
                context.resources.getString(R.string.person_of_servers_shorthand) + " " + item.engineerName
        } else if (holder is WaitCompleteViewHolder) {
            holder.itemView.wc_title.text = item.deviceCode + item.faultInfo
            holder.itemView.wc_address.text = item.country + item.province + item.city + item.region + item.address
            holder.itemView.wc_remark.text = item.remark
            if (item.remark.isEmpty()) {
                holder.itemView.wc_remark.visibility = View.GONE
            } else {
                holder.itemView.wc_remark.visibility = View.VISIBLE
            }
            holder.itemView.wc_info.text =
                context.resources.getString(R.string.person_of_servers_shorthand) + " " + item.engineerName
        } else if (holder is AuditViewHolder) {
            holder.itemView.a_title.text = item.deviceCode + item.faultInfo
            holder.itemView.a_address.text = item.country + item.province + item.city + item.region + item.address
            holder.itemView.a_remark.text = item.remark
            if (item.remark.isEmpty()) {
                holder.itemView.a_remark.visibility = View.GONE
            } else {
                holder.itemView.a_remark.visibility = View.VISIBLE
            }
            holder.itemView.a_info.text =
                context.resources.getString(R.string.person_of_servers_shorthand) + " " + item.engineerName
        } else if (holder is EvaluateViewHolder) {
            holder.itemView.e_title.text = item.deviceCode + item.faultInfo
            holder.itemView.e_address.text = item.country + item.province + item.city + item.region + item.address
            holder.itemView.e_remark.text = item.remark
            if (item.remark.isEmpty()) {
                holder.itemView.e_remark.visibility = View.GONE
            } else {
                holder.itemView.e_remark.visibility = View.VISIBLE
            }
            holder.itemView.e_info.text =
                context.resources.getString(R.string.person_of_servers_shorthand) + " " + item.engineerName
        } else if (holder is CompleteViewHolder) {
            // The completed layout has no remark view, so only title, address and info are set.
            holder.itemView.c_title.text = item.deviceCode + item.faultInfo
            holder.itemView.c_address.text = item.country + item.province + item.city + item.region + item.address
            holder.itemView.c_info.text =
                context.resources.getString(R.string.person_of_servers_shorthand) + " " + item.engineerName
        } else {
            throw IllegalArgumentException("错误的viewHolder")
        }

    }

    /**
     * One instance is shared by every swipe row this adapter creates. As a property initializer it
     * runs during construction, before RecyclerView can call onCreateViewHolder.
     */
    private val swipeHelper = j()

    //创建时调用
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType takes only the values 1 to 6 that getItemViewType produces.
        when (viewType) {
            1 -> {
                // The status 0 row is built from the content layout and the swipe menu layout, so
                // both must end up inside itemView for the bind-time lookups of item_message,
                // tv_send_orders and iv_delete to find them. The returned consumer is what
                // SendViewHolder wraps and what actionListener later receives.
                val consumer = SwipeViewFactory.createSwipeConsumer(parent,
                    R.layout.item_admin_repair_0_wait_to_send_orders,
                    R.layout.view_swipe_order,
                    swipeHelper)
                return SendViewHolder(consumer)
            }
            2 -> {
                // attachToRoot is false because RecyclerView attaches the row itself; parent only
                // supplies layout params.
                val contentView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_admin_repair_1_wait_to_receiver_orders,
                    parent,
                    false
                )
                return ReceiveViewHolder(contentView)
            }
            3 -> {
                val contentView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_admin_repair_2_wait_to_complete,
                    parent,
                    false
                )
                return WaitCompleteViewHolder(contentView)
            }
            4 -> {
                val contentView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_admin_repair_3_wait_to_audit,
                    parent,
                    false
                )
                return AuditViewHolder(contentView)
            }
            5 -> {
                val contentView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_admin_repair_4_wait_to_evaluate,
                    parent,
                    false
                )
                return EvaluateViewHolder(contentView)
            }
            6 -> {
                val contentView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_admin_repair_5_completed,
                    parent,
                    false
                )
                return CompleteViewHolder(contentView)
            }
            else -> {
                // Reached only if getItemViewType and this method fall out of step.
                throw IllegalArgumentException("错误的viewType")
            }
        }

    }


    //设置点击事件监听器
    var clickListener:((View, Int, OrderInfoRepairData)->Unit)?=null
    /**
     * Both listeners are read at click time, so they may be set after binding; while one is null
     * its clicks are ignored. Arguments: the clicked view, a fixed Int, the position, the order
     * and the holder's consumer.
     */
    var actionListener:((View, Int,
                             Int, OrderInfoRepairData, h)->Unit)?=null

    companion object

    //几种Holder view
    class SendViewHolder(consumer: h) :
        SwipeViewHolder(consumer)

    /**
     * The remaining holders add nothing to RecyclerView.ViewHolder; their views are reached
     * through itemView.
     */
    class ReceiveViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class WaitCompleteViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class AuditViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class EvaluateViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class CompleteViewHolder(view: View) : RecyclerView.ViewHolder(view)


}
