/*
 * Lists commands and tracks one chosen ParamData per paramCode in paramSelections. Binding a row
 * shows the chosen parameter's name. If nothing is chosen yet, binding records the command's first
 * parameter as the default, or shows an empty label when the command has none. putParam overwrites
 * a choice and rebinds all rows, and getParamPairs reads the map out as (paramCode, value) pairs.
 * Commands that share a paramCode share one selection.
 */
package com.pelralia.siter.manager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.listener.CommandItemClickListener
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.ParamData
import com.pelralia.siter.manager.model.vo.ProjectCommandData

/**
 * dateList is a public var; reassigning it does not notify the adapter.
 */
class CommandAdapter(var dateList: List<ProjectCommandData> = ArrayList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClickListener: ((View, Int, ProjectCommandData) -> Unit)? = null

    private val paramSelections: MutableMap<String, ParamData> = mutableMapOf()

    fun getSelectedParam(paramCode: String): ParamData? {
        return paramSelections[paramCode]
    }

    fun putParam(paramCode: String, param: ParamData) {
        paramSelections[paramCode] = param
        notifyDataSetChanged()
    }

    /**
     * The map already has unique keys, so the set adds no extra filtering. Both collections keep
     * insertion order, so pairs come out in the order their codes were first recorded.
     */
    fun getParamPairs() : List<Pair<String, String>> {
        val result = mutableSetOf<Pair<String, String>>()
        paramSelections.forEach { result.add(it.key to it.value.value) }
        // Example: command A has paramCode "m" and params [p0 (name "Auto", value "1"), p1], and
        // command B has no params. Binding both gives [("m", "1")]; B adds nothing. Defaults are
        // recorded only for rows that have been bound.
        return result.toList()
    }

    override fun getItemCount(): Int {
        return dateList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val command = dateList[position]
        holder.itemView.findViewById<TextView>(R.id.tv_model_name).text = command.name
        holder.itemView.findViewById<TextView>(R.id.workModel).text =
            if (paramSelections.containsKey(command.paramCode)) {
                // containsKey was checked just above, so the safe call only matters if a null
                // value could be stored.
                paramSelections[command.paramCode]?.name
            } else if (command.params.isNotEmpty()) {
                // Binding has a side effect: it writes the default into the map so that
                // getParamPairs includes it. No notify is needed because the row shows that name
                // right away.
                paramSelections[command.paramCode] = command.params[0]
                command.params[0].name
            } else {
                ""
            }
        holder.itemView.setOnClickListener(CommandItemClickListener(command, this, holder, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_command, parent, false)
        return CommandViewHolder(view)
    }


    private class CommandViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
