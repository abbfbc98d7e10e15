package com.pelralia.siter.manager.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.ParamData
import com.pelralia.siter.manager.model.vo.ProjectCommandData
import kotlinx.android.synthetic.main.item_command_advance.view.*

class CommandAdvanceAdapter(dateList: List<ProjectCommandData> = ArrayList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Replacing this list never notifies the view; setDataList does.
    private var dataList: List<ProjectCommandData> = dateList
    // One entry per paramCode; putParam with an existing code replaces the stored value.
    private val paramMap: MutableMap<String, ParamData> = mutableMapOf()
    private class CommandAdvanceViewHolder(view: View) : RecyclerView.ViewHolder(view)

    var selectedParamCode: String? = null

    var itemClickListener: ((View?, Int, ProjectCommandData) -> Unit)? = null

    init {
        if (dateList.isNotEmpty()) {
            selectedParamCode = dateList[0].paramCode
            itemClickListener?.invoke(null, 0, dateList[0])
        }
    }

    fun getParam(paramCode: String): ParamData? {
        return paramMap[paramCode]
    }

    fun putParam(paramCode: String, param: ParamData) {
        paramMap[paramCode] = param
    }

    // A non-empty list selects its first item and reports it with a null view and position 0. An
    // empty list keeps the previous selection.
    fun setDataList(list: List<ProjectCommandData>) {
        this.dataList = list
        if (this.dataList.isNotEmpty()) {
            selectedParamCode = this.dataList[0].paramCode
            itemClickListener?.invoke(null, 0, this.dataList[0])
        }
        notifyDataSetChanged()
    }

    // Yields one pair per stored paramCode, in insertion order of the map.
    fun getParamPairs(): List<Pair<String, String>> {
        val list = mutableSetOf<Pair<String, String>>()
        for (mutableEntry in paramMap.entries) {
            val pair = mutableEntry.key to mutableEntry.value.value
            list.add(pair)
        }
        return list.toList()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_command_advance, parent, false)
        return CommandAdvanceViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val commandData = dataList[position]
        holder.itemView.run {
            tv_model_name.text = commandData.name
            // Every row whose paramCode equals the selected one is drawn white, so items sharing a
            // code highlight together.
            item_content.setBackgroundColor(
                if (selectedParamCode == commandData.paramCode) {
                    Color.WHITE
                } else {
                    Color.TRANSPARENT
                }
            )
            // Selecting an item highlights it and reports it to the listener
            setOnClickListener {
                selectedParamCode = commandData.paramCode
                itemClickListener?.invoke(it, position, commandData)
                // Rebinding every row is what clears the white background from the previously
                // selected row.
                notifyDataSetChanged()
            }
        }
    }
}
