/*
 * A RecyclerView adapter lists install orders, with every row in one adapter drawn in the same one
 * of four layouts, chosen by the adapterType given at construction. getItemViewType turns
 * adapterType into a view type, onCreateViewHolder inflates the matching layout into one of four
 * holder classes, and onBindViewHolder first wires click listeners and then fills the views,
 * branching on the holder's class both times. Every row click and button click goes to the single
 * itemClickListener, which must tell them apart by the clicked view's id. setDataList and
 * removeItem change the list and then redraw every row.
 */
package com.pelralia.siter.manager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import c.b.a.a.j

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData
import app.common.util.formatDate

/**
 * adapterType must be 0 to 3; a bad value is not caught here but throws when the first row is laid
 * out. context is used only to read string resources while binding.
 */
class OrderInstallAdminAdapter(private var context: Context, private var dataList: MutableList<OrderInfoInstallData>,
                               private val adapterType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val helper = j()

    /**
     * Keeps the caller's list reference as is, so any later change the caller makes to that list
     * shows only after another notify call.
     */
    fun setDataList(dataList: MutableList<OrderInfoInstallData>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    /**
     * Each bound listener reads this property at click time, so setting it after rows are bound
     * still works; while it is null, clicks do nothing.
     */
    var itemClickListener: ((view: View, position: Int, data: OrderInfoInstallData)->Unit)? = null
    /**
     * removeAt throws for a position outside the list. A full refresh rebinds every row, which
     * also renews the positions captured by the click lambdas; a narrower notify would leave rows
     * below the removed one reporting their old positions.
     */
    fun removeItem(position: Int) {
        dataList.removeAt(position)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The view type does not depend on position: adapterType 2, for example, gives view type 3 for
     * every row, which onCreateViewHolder turns into an EvaluateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when(adapterType) {
            0 -> 1  // 进行中
            1 -> 2  // 待复核
            2 -> 3  // 待评价
            3 -> 4  // 已完成
            else -> throw IllegalArgumentException("错误的状态")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        when(holder) {
            is GoingViewHolder -> {
                // position and data are captured when the row is bound, so a click reports the
                // values from that bind.
                holder.itemView.setOnClickListener { itemClickListener?.invoke(it, position, data) }
                // Both the whole row and this button call the same listener, passing the view that
                // was clicked.
                holder.itemView.findViewById<TextView>(R.id.tv_send_orders).setOnClickListener {
                    itemClickListener?.invoke(it, position, data) }
            }

            is AuditViewHolder -> {
                // Rows waiting for review have two buttons plus the row itself, giving the
                // listener three different views for the same item.
                holder.itemView.findViewById<TextView>(R.id.tv_continue).setOnClickListener {
                    itemClickListener?.invoke(it, position, data) }
                holder.itemView.findViewById<TextView>(R.id.tv_action_set_to_complete).setOnClickListener {
                    itemClickListener?.invoke(it, position, data) }
                holder.itemView.setOnClickListener {
                    itemClickListener?.invoke(it, position, data) }
            }

            is EvaluateViewHolder -> {
                holder.itemView.setOnClickListener {
                    itemClickListener?.invoke(it, position, data) }
            }

            is CompleteViewHolder -> {
                holder.itemView.setOnClickListener {
                    itemClickListener?.invoke(it, position, data) }
            }

            else -> throw IllegalArgumentException("错误的viewHolder")
        }

        // The second pass sets the content; each row type fills a different set of views from the
        // same data class.
        when(holder) {
            is GoingViewHolder -> {
                holder.itemView.findViewById<TextView>(R.id.tv_title).text = data.projectName
                // The address parts are joined with no separator between them.
                holder.itemView.findViewById<TextView>(R.id.tv_address).text =
                        "${data.country}${data.province}${data.city}${data.region}${data.address}"
                holder.itemView.findViewById<TextView>(R.id.tv_remark).text = data.remark
                // Both branches are needed because rows are recycled: a remark view hidden for one
                // item would otherwise stay hidden for the next item that has a remark.
                if (data.remark.isEmpty()) {
                    holder.itemView.findViewById<TextView>(R.id.tv_remark).visibility = View.GONE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_remark).visibility = View.VISIBLE
                }
                // The label and the engineer count are joined by one space, giving the label
                // followed by " 3" for three engineers.
                holder.itemView.findViewById<TextView>(R.id.tv_info).text =
                        "${context.resources.getString(R.string.num_of_servers)} ${data.engineerNum}"
            }

            is AuditViewHolder -> {
                holder.itemView.findViewById<TextView>(R.id.tv_title).text = data.projectName
                holder.itemView.findViewById<TextView>(R.id.tv_address).text =
                        "${data.country}${data.province}${data.city}${data.region}${data.address}"
                holder.itemView.findViewById<TextView>(R.id.tv_info).text =
                        "${context.resources.getString(R.string.num_of_servers)} ${data.engineerNum}"
                // The count comes first and the unit string follows with no space, so gatewayNum 5
                // shows as "5" then the unit.
                holder.itemView.findViewById<TextView>(R.id.tv_sum_gateway).text =
                        "${data.gatewayNum}${context.resources.getString(R.string.count)}"
                holder.itemView.findViewById<TextView>(R.id.tv_sum_sub_device).text =
                        "${data.childNum}${context.resources.getString(R.string.count)}"
                holder.itemView.findViewById<TextView>(R.id.tv_sum_connecting_device).text =
                        "${data.directNum}${context.resources.getString(R.string.count)}"
            }

            is EvaluateViewHolder -> {
                holder.itemView.findViewById<TextView>(R.id.tv_title).text = data.projectName
                holder.itemView.findViewById<TextView>(R.id.tv_address).text =
                        "${data.country}${data.province}${data.city}${data.region}${data.address}"
                holder.itemView.findViewById<TextView>(R.id.tv_info).text =
                        "${context.resources.getString(R.string.num_of_servers)} ${data.engineerNum}"
            }

            is CompleteViewHolder -> {
                holder.itemView.findViewById<TextView>(R.id.tv_title).text = data.projectName
                holder.itemView.findViewById<TextView>(R.id.tv_address).text =
                        "${data.country}${data.province}${data.city}${data.region}${data.address}"
                // The evaluation time is shown in the pattern yyyy.MM.dd, followed directly by the
                // over string.
                holder.itemView.findViewById<TextView>(R.id.tv_info).text =
                        "${data.evaluationTime.formatDate(
                            "yyyy.MM.dd")}${context.resources.getString(R.string.over)}"
                // RatingBar takes a Float, so star is converted with toFloat.
                holder.itemView.findViewById<RatingBar>(R.id.rating_evaluate).rating = data.star.toFloat()
                holder.itemView.findViewById<TextView>(R.id.tv_evaluate_content).text = data.evaluation
            }

            else -> throw IllegalArgumentException("错误的viewHolder")
        }

    }

    /**
     * Only the values 1 to 4 from getItemViewType are handled; each picks the layout for one
     * adapterType, and the views are inflated without being attached to parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            1->{
                GoingViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_admin_install_0_going,
                        parent,
                        false
                    )
                )
            }
            2->{
                AuditViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_admin_install_1_wait_to_audit,
                        parent,
                        false
                    )
                )
            }
            3->{
                EvaluateViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_admin_install_2_wait_to_evaluate,
                        parent,
                        false
                    )
                )
            }
            4->{
                CompleteViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_admin_install_3_completed,
                        parent,
                        false
                    )
                )
            }
            else -> {
                throw IllegalArgumentException("错误的viewType")
            }
        }
    }

    /**
     * The four holder classes have no fields; their class is the only thing onBindViewHolder
     * branches on, and it looks up each view by id on every bind.
     */
    class GoingViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class AuditViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class EvaluateViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class CompleteViewHolder(view: View) : RecyclerView.ViewHolder(view)
    companion object
}
