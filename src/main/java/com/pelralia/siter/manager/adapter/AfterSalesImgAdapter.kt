/*
 * Shows a list of image URLs, one image per row. Each bind loads the URL into iv_img and attaches
 * an AfterSalesImgClickListener. That listener receives the URL, this adapter, the holder and the
 * position. This class never invokes onItemClickListener itself.
 */
package com.pelralia.siter.manager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.listener.AfterSalesImgClickListener
import app.common.util.setImgUrl
import com.pelralia.siter.manager.R

/**
 * The list is fixed at construction because the class offers no setter. An empty list shows no
 * rows.
 */
class AfterSalesImgAdapter(private var dateList: List<String> = ArrayList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClickListener: ((View, Int, String) -> Unit)? = null

    override fun getItemCount(): Int {
        return dateList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val url = dateList[position]
        holder.itemView.findViewById<ImageView>(R.id.iv_img).setImgUrl(url)
        // A new listener is created on each bind, so it captures the position at bind time.
        holder.itemView.setOnClickListener(AfterSalesImgClickListener(url, this, holder, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_aftersale_msg_header_img, parent, false)
        return ViewHolder(view)
    }

    private class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
