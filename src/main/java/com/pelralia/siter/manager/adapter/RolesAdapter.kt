/*
 * Shows a mutable list of roles in a RecyclerView, one item_user_roles row per role, and each row
 * displays only the role name.
 */
package com.pelralia.siter.manager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelralia.siter.manager.R

class RolesAdapter(var dateList: MutableList<Role> = mutableListOf()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both fields are mutable and have defaults, so a Role can be built without arguments; id is
     * kept but never shown.
     */
    data class Role(
        var name: String = "",
        var id: String = ""
    )

    /**
     * Holds nothing but the view, so every bind looks up tv_name again through itemView.
     */
    private class RoleViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return dateList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RoleViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_user_roles, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dateList[position]
        with(holder.itemView) {
            findViewById<TextView>(R.id.tv_name).text = data.name
        }
    }


}
