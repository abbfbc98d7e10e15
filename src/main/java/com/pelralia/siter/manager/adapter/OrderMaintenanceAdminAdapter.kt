/*
 * Shows a list of maintenance orders in one of four stages and sends taps on its rows back to the
 * host through two callbacks. The constructor's viewType picks the stage for the whole list.
 * getItemViewType turns that stage into a row type, onCreateViewHolder builds the matching holder
 * and layout, and onBindViewHolder attaches the click handlers and fills in the order fields. The
 * host changes the rows through the dataList setter or removeItem, and both of these redraw the
 * whole list.
 */
package com.pelralia.siter.manager.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import c.b.a.a.h
import c.b.a.a.j
import app.adapter.listener.SwipeViewFactory
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData

class OrderMaintenanceAdminAdapter(
    private var context: Context,
    dataList: MutableList<OrderInfoMaintenanceData>, private val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only the iv_delete view in a going-stage row calls this, always with a swipeSlideId of 0 and
     * that row's holder.consumer as the last argument.
     */
    var itemClickListener: ((View, swipeSlideId: Int, itemViewPosition: Int, data: OrderInfoMaintenanceData, swipeItemState: h) -> Unit)? =
        null
    /**
     * Most row taps in every stage arrive here. The clicked View is passed along so the host can
     * tell the views apart by their id, because several views in one row share this callback.
     */
    var childClickListener: ((View, childViewPosition: Int, data: OrderInfoMaintenanceData) -> Unit)? =
        null

    /**
     * One instance is created per adapter and handed to every going-stage row built by
     * onCreateViewHolder.
     */
    private val swipeHelper = j()

    /**
     * 替换全部的数据[dataList]并刷新列表
     */
    var dataList: MutableList<OrderInfoMaintenanceData> = dataList
        /**
         * The constructor's list is assigned without going through this setter, so the first list
         * causes no refresh. Later assignments keep the caller's list itself and do not copy it.
         */
        @SuppressLint("NotifyDataSetChanged")
        set(list) {
            field = list
            notifyDataSetChanged()
        }

    /**
     * An index outside 0 until dataList.size makes removeAt throw. A full refresh follows so that
     * every row binds again and its click handlers capture their new positions.
     */
    fun removeItem(index: Int) {
        dataList.removeAt(index)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Position is ignored, so every row in one adapter shares the same type. For example, a
     * viewType of 2 gives 3 for every row, which onCreateViewHolder turns into an
     * EvaluateViewHolder. Any stage outside 0 to 3 throws as soon as the list asks for a type.
     */
    override fun getItemViewType(position: Int): Int = when (viewType) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        else -> throw IllegalArgumentException("错误的状态")
    }

    /**
     * Click handlers are set again on each bind and replace the ones from the view's earlier use.
     * They capture this position and data, so they stay correct only until the list changes and is
     * bound again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        // 绑定事件
        when (holder) {
            is GoingViewHolder -> {
                // Both this view and tv_send_orders report through the same callback, so the host
                // must look at the clicked view to tell them apart.
                holder.itemView.findViewById<ConstraintLayout>(R.id.item_message).setOnClickListener {
                    childClickListener?.invoke(it, position, data)
                }
                holder.itemView.findViewById<TextView>(R.id.tv_send_orders).setOnClickListener {
                    childClickListener?.invoke(it, position, data)
                }

                holder.itemView.findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
                    itemClickListener?.invoke(it, 0, position, data, holder.consumer)
                }
            }
            is AuditViewHolder -> {
                holder.itemView.findViewById<TextView>(R.id.tv_continue).setOnClickListener {
                    childClickListener?.invoke(it, position, data)
                }
                holder.itemView.findViewById<TextView>(R.id.tv_action_set_to_complete).setOnClickListener {
                    childClickListener?.invoke(it, position, data)
                }
                // The whole row is clickable here as well as its two buttons, and all three report
                // through childClickListener.
                holder.itemView.setOnClickListener {
                    childClickListener?.invoke(it, position, data)
                }
            }
            is EvaluateViewHolder -> {
                holder.itemView.findViewById<TextView>(R.id.tv_evaluate).setOnClickListener {
                    childClickListener?.invoke(it, position, data)
                }
                holder.itemView.setOnClickListener {
                    childClickListener?.invoke(it, position, data)
                }
            }
            is CompleteViewHolder -> {
                holder.itemView.setOnClickListener {
                    childClickListener?.invoke(it, position, data)
                }
            }
            else -> throw IllegalArgumentException("错误的viewHolder")
        }
        // 设置数据
        when (holder) {
            is GoingViewHolder -> {
                // The four stages fill their rows the same way and look up views by the same ids,
                // so each stage's layout must contain tv_title, tv_address, tv_remark and tv_info.
                holder.itemView.findViewById<TextView>(R.id.tv_title).text = data.projectName
                // The address parts are joined with no separator. For example, a city of "X" and a
                // region of "Y" show as "XY".
                holder.itemView.findViewById<TextView>(R.id.tv_address).text =
                    "${data.country}${data.province}${data.city}${data.region}${data.address}"
                holder.itemView.findViewById<TextView>(R.id.tv_remark).text = data.remark

                // Visibility is set in both branches because a recycled view would otherwise keep
                // the state from the order it showed before.
                if (data.remark.isEmpty()) {
                    holder.itemView.findViewById<TextView>(R.id.tv_remark).visibility = View.GONE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_remark).visibility = View.VISIBLE
                }

                // This shows the string resource, then a space, then engineerNum.
                holder.itemView.findViewById<TextView>(R.id.tv_info).text =
                    "${context.resources.getString(R.string.num_of_servers)} ${data.engineerNum}"
            }
            is AuditViewHolder -> {
                holder.itemView.findViewById<TextView>(R.id.tv_title).text = data.projectName
                holder.itemView.findViewById<TextView>(R.id.tv_address).text =
                    "${data.country}${data.province}${data.city}${data.region}${data.address}"
                holder.itemView.findViewById<TextView>(R.id.tv_remark).text = data.remark

                if (data.remark.isEmpty()) {
                    holder.itemView.findViewById<TextView>(R.id.tv_remark).visibility = View.GONE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_remark).visibility = View.VISIBLE
                }

                holder.itemView.findViewById<TextView>(R.id.tv_info).text =
                    "${context.resources.getString(R.string.num_of_servers)} ${data.engineerNum}"
            }
            is EvaluateViewHolder -> {
                holder.itemView.findViewById<TextView>(R.id.tv_title).text = data.projectName
                holder.itemView.findViewById<TextView>(R.id.tv_address).text =
                    "${data.country}${data.province}${data.city}${data.region}${data.address}"
                holder.itemView.findViewById<TextView>(R.id.tv_remark).text = data.remark

                if (data.remark.isEmpty()) {
                    holder.itemView.findViewById<TextView>(R.id.tv_remark).visibility = View.GONE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_remark).visibility = View.VISIBLE
                }

                holder.itemView.findViewById<TextView>(R.id.tv_info).text =
                    "${context.resources.getString(R.string.num_of_servers)} ${data.engineerNum}"
            }
            is CompleteViewHolder -> {
                holder.itemView.findViewById<TextView>(R.id.tv_title).text = data.projectName
                holder.itemView.findViewById<TextView>(R.id.tv_address).text =
                    "${data.country}${data.province}${data.city}${data.region}${data.address}"
                holder.itemView.findViewById<TextView>(R.id.tv_remark).text = data.remark

                if (data.remark.isEmpty()) {
                    holder.itemView.findViewById<TextView>(R.id.tv_remark).visibility = View.GONE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_remark).visibility = View.VISIBLE
                }

                holder.itemView.findViewById<TextView>(R.id.tv_info).text =
                    "${context.resources.getString(R.string.num_of_servers)} ${data.engineerNum}"
            }
            else -> throw IllegalArgumentException("错误的viewHolder")
        }
    }

    /**
     * The row types 1 to 4 from getItemViewType map to the going, audit, evaluate and complete
     * layouts. Only the going stage is built through SwipeViewFactory with the shared swipeHelper,
     * and the other three are inflated directly without being attached to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> GoingViewHolder(
                SwipeViewFactory.createSwipeConsumer(
                    parent,
                    R.layout.item_admin_mainternance_0_going,
                    R.layout.view_swipe_order,
                    swipeHelper
                )
            )
            2 -> AuditViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_admin_mainternance_1_wait_to_audit, parent, false)
            )
            3 -> EvaluateViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_admin_mainternance_2_wait_to_evaluate, parent, false)
            )
            4 -> CompleteViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_admin_mainternance_3_complete, parent, false)
            )
            else -> throw IllegalArgumentException("错误的viewType")
        }
    }

    /**
     * This holder is built from the value returned by createSwipeConsumer, and onBindViewHolder
     * passes its consumer to itemClickListener.
     */
    class GoingViewHolder(consumer: h) : SwipeViewHolder(consumer)
    class AuditViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class EvaluateViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class CompleteViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object
}
