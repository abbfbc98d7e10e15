/*
 * Shows project audit records in a RecyclerView, picking one row layout for the whole list from
 * the auditType given at construction. getItemViewType turns that type into a private constant,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the shared fields.
 * Only done rows also get a colored approval label.
 */
package com.pelralia.siter.manager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.enums.AuditStateEnum
import com.pelralia.siter.manager.model.vo.AuditStatus
import com.pelralia.siter.manager.model.vo.AuditType
import com.pelralia.siter.manager.model.vo.MineProjectAuditData
import kotlinx.android.synthetic.main.item_mine_audit_audited.view.*

class ProjectAuditAdapterDemo(
    dataListMine: MutableList<MineProjectAuditData> = ArrayList(),
    private val auditType: AuditType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // These two constants are the only view types onCreateViewHolder accepts; any other value
    // throws.
    companion object {
        private const val TYPE_TO_DO = 1
        private const val TYPE_DONE = 2
    }

    // Assigning a new list here calls no notify method, so the shown rows change only after a
    // refresh is triggered.
    var items: MutableList<MineProjectAuditData> = dataListMine
    var itemClickListener: ((view: View, position: Int, data: MineProjectAuditData) -> Unit)? =
        null

    override fun getItemCount(): Int {
        return items.size
    }

    // Position is ignored, so every row in one adapter gets the same type: an adapter built with
    // AuditType.Done returns TYPE_DONE for all positions.
    override fun getItemViewType(position: Int): Int {
        return when (auditType) {
            AuditType.ToDo -> TYPE_TO_DO
            AuditType.Done -> TYPE_DONE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        // itemClickListener is read at tap time, so setting it after binding still works; position
        // and data are the values captured at bind time.
        holder.itemView.item_message.setOnClickListener {
            itemClickListener?.invoke(holder.itemView, position, data)
        }
        val context = holder.itemView.context
        val applicant = context.getString(R.string.applicant)

        holder.itemView.tv_state.text = data.applicationContentName.toString()
        // Unbundling gives a yellow background; Relation and any other value give green.
        holder.itemView.tv_state.setBackgroundResource(
            when (data.applicationContent) {
                AuditStateEnum.Unbundling.value -> R.drawable.shape_yellow
                AuditStateEnum.Relation.value -> R.drawable.shape_green
                else -> R.drawable.shape_green
            }
        )
        holder.itemView.tv_title.text = data.name
        // The address parts are joined with no separators.
        holder.itemView.tv_address.text = data.country + data.province + data.city + data.region + data.address
        holder.itemView.tv_applicant.text =
            applicant + data.proposer + " " + data.proposerPhone

        when (holder) {
            is ProjectAuditTodoViewHolder -> {
            }
            is ProjectAuditDoneViewHolder -> when (data.status) {
                AuditStatus.Agree -> {
                    holder.itemView.tv_status.text = data.approvalOpinionsName
                    holder.itemView.tv_status.setBackgroundResource(R.drawable.shape_green)
                }
                AuditStatus.Refuse -> {
                    holder.itemView.tv_status.text = data.approvalOpinionsName
                    holder.itemView.tv_status.setBackgroundResource(R.drawable.shape_orange)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TO_DO -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_mine_audit_wait_to_audit, parent, false)
                ProjectAuditTodoViewHolder(view)
            }
            TYPE_DONE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_mine_audit_audited, parent, false)
                ProjectAuditDoneViewHolder(view)
            }
            else -> throw IllegalArgumentException("错误的viewType")
        }
    }


    class ProjectAuditTodoViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class ProjectAuditDoneViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
