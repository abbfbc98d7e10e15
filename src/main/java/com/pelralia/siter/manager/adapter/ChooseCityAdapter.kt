/*
 * Shows a list of Node names in which at most one row is highlighted. onBindViewHolder compares
 * each row's position with selectedPosition. A match shows iv_select and blue text; any other row
 * hides the tick and uses text_333333. setNodes swaps the list, clears the selection and rebinds
 * every row. This class never sets selectedPosition itself; ChooseCityItemClickListener receives
 * the adapter, node, holder and position.
 */
package com.pelralia.siter.manager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.listener.ChooseCityItemClickListener
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.Node

class ChooseCityAdapter(private var context: Context, dataList: List<Node>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds an index into the current nodes list, and null means nothing is selected.
     */
    var selectedPosition: Int? = null    //选中的item

    var onItemClickListener: ((View, Int, Node) -> Unit)? = null

    private var nodes: List<Node> = dataList

    fun setNodes(list: List<Node>) {
        // Cleared because an old index would point to a different node in the new list.
        selectedPosition = null
        nodes = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return nodes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val node = nodes[position]
        if (holder is ViewHolder) {
            holder.itemView.setOnClickListener(ChooseCityItemClickListener(node, this, holder, position))
        } else {
            // onCreateViewHolder only creates ViewHolder, so this branch is not reached through
            // this adapter.
            throw IllegalArgumentException("错误的viewHolder")
        }
        //设置字体颜色，选中状态下显示为蓝色
        if (holder is ViewHolder) {
            // Example: with selectedPosition = 2, row 2 shows the tick and blue text, while rows
            // 0, 1 and 3 are grey with no tick. Both branches set both properties because a
            // recycled view keeps its previous state.
            if (selectedPosition == null || selectedPosition != position) {
                holder.itemView.findViewById<ImageView>(R.id.iv_select).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tv_name)
                    .setTextColor(context.resources.getColor(R.color.text_333333, null))
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_select).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tv_name)
                    .setTextColor(context.resources.getColor(R.color.blue, null))
            }
        } else {
            throw IllegalArgumentException("错误的viewHolder")
        }
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = node.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_city, parent, false)
        return ViewHolder(view)
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)


}
