/*
 * Lists device models with their inspection and maintenance cycles in plain rows inflated from
 * item_model. The rows cannot be swiped and have no click callbacks. The adapter only reads
 * dataList, which is replaced by assignment.
 */
package com.pelralia.siter.manager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.ProjectDeviceModelData

class ProjectInfoDeviceAdapter(dateList: List<ProjectDeviceModelData> = mutableListOf()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var dataList: List<ProjectDeviceModelData> = dateList
        set(value) {
            field = value
        }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself, while parent still
     * supplies the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ModelViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_model, parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        val itemView = holder.itemView

        // The unit text is read once per bind and appended to both cycle values.
        val unit = itemView.context.getString(R.string.day_per_time)
        itemView.findViewById<TextView>(R.id.tv_project_model).text = item.model
        // For example, an inspectionCycle of 30 shows as "30" followed directly by the unit text,
        // with no space.
        itemView.findViewById<TextView>(R.id.tv_project_inspection_cycle).text = "${item.inspectionCycle}$unit"
        itemView.findViewById<TextView>(R.id.tv_project_maintenance_cycle).text = "${item.maintenanceCycle}$unit"
    }

    /**
     * It has no fields and exists only because RecyclerView.ViewHolder is abstract.
     */
    private class ModelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
