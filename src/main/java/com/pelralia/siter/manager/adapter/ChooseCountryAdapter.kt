/*
 * Shows a list of CountryData names in tv_country_name. Each bind attaches a
 * ChooseCountryItemClickListener built from the country, this adapter, the holder and the
 * position. The adapter keeps no selection state. setCountries replaces the whole list and rebinds
 * every row.
 */
package com.pelralia.siter.manager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.listener.ChooseCountryItemClickListener
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.CountryData

class ChooseCountryAdapter(private var context: Context, dataList: List<CountryData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClickListener: ((View, Int, CountryData) -> Unit)? = null

    private var countries: List<CountryData> = dataList

    fun setCountries(list: List<CountryData>) {
        countries = list
        // A full refresh is used, so no item-level change animations run.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return countries.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val country = countries[position]
        if (holder is ViewHolder) {
            // The listener is built on every bind, so a recycled view gets the country and
            // position of its new row.
            holder.itemView.setOnClickListener(ChooseCountryItemClickListener(country, this, holder, position))
        } else {
            // onCreateViewHolder only returns ViewHolder, so this exception is not raised by rows
            // this adapter creates.
            throw IllegalArgumentException("错误的viewHolder")
        }
        if (holder is ViewHolder) {
            holder.itemView.findViewById<TextView>(R.id.tv_country_name).text = country.name
        } else {
            throw IllegalArgumentException("错误的viewHolder")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)
        return ViewHolder(view)
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)


}
