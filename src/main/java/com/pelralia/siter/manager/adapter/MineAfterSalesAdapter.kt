package com.pelralia.siter.manager.adapter


import app.adapter.listener.MineAfterSalesActionClickListener
import app.adapter.listener.MineAfterSalesClickListener
import app.adapter.listener.MineAfterSalesItemClickListener
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.AfterSalesState
import com.pelralia.siter.manager.model.vo.AfterSalesType
import com.pelralia.siter.manager.model.vo.MineAfterSalesData
import kotlinx.android.synthetic.main.item_mine_after_sale_wait_to_handle.view.*

class MineAfterSalesAdapter(
    dataListMine: MutableList<MineAfterSalesData> = mutableListOf(),
    val state: AfterSalesState
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onActionClickListener: ((View?, Int, MineAfterSalesData) -> Unit)? = null
    var itemClickListener: ((View?, Int, MineAfterSalesData) -> Unit)? = null

    // Replacing this list does not notify the view; the caller must do so.
    var dataList: List<MineAfterSalesData> = dataListMine

    class ProjectAuditTodoViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ProjectAuditDoneViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Clears hasNew in place on every item with this id, including duplicates. Because the items
    // are changed rather than copied, any other holder of them sees the change. With no match
    // nothing is redrawn.
    fun markAsRead(id: String) {
        val temp = mutableListOf<MineAfterSalesData>()
        for (item in dataList) {
            if (id == item.id) {
                temp.add(item)
            }
        }
        if (temp.isNotEmpty()) {
            for (item in temp) {
                item.hasNew = false
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return when(state) {
            AfterSalesState.ToDo -> 1
            AfterSalesState.Done -> 2
            else -> throw IllegalArgumentException("错误的ViewType")
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        // Background and text colour are set in every branch because recycled rows keep the
        // previous item's style.
        when(item.type) {
            AfterSalesType.Suggestion -> {
                holder.itemView.tv_status.setBackgroundResource(R.drawable.shape_green)
                holder.itemView.tv_status.setTextColor(Color.WHITE)
            }
            AfterSalesType.Complaint -> {
                holder.itemView.tv_status.setBackgroundResource(R.drawable.shape_orange)
                holder.itemView.tv_status.setTextColor(Color.WHITE)
            }
            AfterSalesType.Other -> {
                holder.itemView.tv_status.setBackgroundResource(R.drawable.shape_silver)
                holder.itemView.tv_status.setTextColor(Color.BLACK)
            }
        }
        val feedBackUserString = holder.itemView.context.getString(R.string.feed_back_user)
        holder.itemView.run {
            tv_content.text = item.content
            tv_status.text = item.typeName
            // Strings are concatenated as they are, so a null name or phone appears as "null".
            tv_feed_back_info.text = feedBackUserString + item.userName + " " + item.userPhone
        }
        holder.itemView.setOnClickListener(MineAfterSalesClickListener(item, this@MineAfterSalesAdapter, holder, position))
        when(holder) {
            is ProjectAuditTodoViewHolder -> {
                holder.itemView.tv_action_set_to_complete.setOnClickListener(
                    MineAfterSalesItemClickListener(item, this@MineAfterSalesAdapter, holder, position)
                )
                holder.itemView.tv_action_reply.setOnClickListener(
                    MineAfterSalesActionClickListener(item, this@MineAfterSalesAdapter, holder, position)
                )
                // INVISIBLE keeps the badge's space, so row layout does not shift.
                holder.itemView.tv_has.visibility = if (item.hasNew) View.VISIBLE else View.INVISIBLE
            }
            is ProjectAuditDoneViewHolder -> {}
            else -> {
                throw IllegalArgumentException("错误的ViewHolder")
            }
        }
    }


    // These values must match getItemViewType: 1 inflates the waiting layout and 2 the handled
    // one.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_mine_after_sale_wait_to_handle, parent, false)
                ProjectAuditTodoViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_mine_after_sale_handled, parent, false)
                ProjectAuditDoneViewHolder(view)
            }
            else -> throw IllegalArgumentException("错误的viewType")
        }
    }
}
