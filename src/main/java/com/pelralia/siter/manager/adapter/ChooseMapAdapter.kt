/*
 * Lists entries that are map app package names plus a "cancel" entry, and labels each row. Three
 * known package names get fixed labels, and "cancel" gets the localized R.string.cancel text. Each
 * row also receives a ChooseMapItemClickListener holding the raw string, so click handling works
 * with the package name, not the label. The list is fixed at construction.
 */
package com.pelralia.siter.manager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.listener.ChooseMapItemClickListener
import com.pelralia.siter.manager.R

class ChooseMapAdapter(private var context: Context, dataList: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClickListener: ((View, Int, String) -> Unit)? = null

    /**
     * No setter exists, so the entries and their order stay as passed in.
     */
    private var mapApps: List<String> = dataList

    override fun getItemCount(): Int {
        return mapApps.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mapPackage = mapApps[position]
        if (holder is ViewHolder) {
            // The listener is attached before the label switch, so every row, including an
            // unrecognized entry, gets one.
            holder.itemView.setOnClickListener(ChooseMapItemClickListener(mapPackage, this, holder, position))
        } else {
            throw IllegalArgumentException("错误的viewHolder")
        }
        if (holder is ViewHolder) {
            when (mapApps[position]) {
                "com.tencent.map" -> holder.itemView.findViewById<TextView>(R.id.tv_name).text = "腾讯地图"
                "com.baidu.BaiduMap" -> holder.itemView.findViewById<TextView>(R.id.tv_name).text = "百度地图"
                "com.autonavi.minimap" -> holder.itemView.findViewById<TextView>(R.id.tv_name).text = "高德地图"
                "cancel" -> holder.itemView.findViewById<TextView>(R.id.tv_name).text = context.getString(R.string.cancel)
                else -> return
            }
        } else {
            throw IllegalArgumentException("错误的viewHolder")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_map, parent, false)
        return ViewHolder(view)
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)


}
