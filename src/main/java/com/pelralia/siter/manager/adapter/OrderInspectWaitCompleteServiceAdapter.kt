/*
 * Lists inspection orders that are still open, giving each row one of two layouts depending on
 * whether the order has been signed in. getItemViewType reads signInTime for each row,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder first wires click
 * listeners and then fills the project name and address. Every click goes to the single
 * itemClickListener with the clicked view, position and row data. This includes clicks on the
 * navigation icon, the action button and the whole row. setDataList swaps the backing list and
 * rebinds all rows.
 */
package com.pelralia.siter.manager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import c.b.a.a.j

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData

class OrderInspectWaitCompleteServiceAdapter(

        private val context: Context,
        private var dataList: MutableList<OrderInfoInspectData>

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    private val helper = j()

    /**
     * Callers tell the sign, inspect, navigation and whole-row clicks apart by the View they
     * receive; null drops every click.
     */
    var itemClickListener: ((View, Int, OrderInfoInspectData) -> Unit)? = null

    /**
     * The caller's list reference is taken and all rows are refreshed. This also reruns
     * getItemViewType, so an order whose signInTime changed moves to the other layout.
     */
    fun setDataList(data:MutableList<OrderInfoInspectData>){
        dataList = data
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The view type is chosen per row. signInTime 0L gives view type 1 and the sign layout; any
     * other value, such as 1, gives view type 2 and the work layout.
     */
    override fun getItemViewType(position: Int): Int {
        val inspectData = dataList[position]
        return if(inspectData.signInTime==0L) 1 else 2
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val inspectData = dataList[position]

        // Listeners are reassigned on every bind, so they capture this bind's position and data
        // rather than those of the item the recycled holder showed before.
        when(holder){

            is OrderInspectWaitCompleteServiceAdapter.SignViewHolder->{

                //顶部信息导航布局
                holder.itemView.findViewById<ImageView> (R.id.iv_navigation).setOnClickListener {

                    itemClickListener?.invoke(it, position,inspectData)

                }

                //签到布局
                holder.itemView.findViewById<TextView> (R.id.tv_sign).setOnClickListener {

                    itemClickListener?.invoke(it, position,inspectData)

                }

                //点击全局
                holder.itemView.setOnClickListener {

                    itemClickListener?.invoke(it, position,inspectData)

                }

            }

            is OrderInspectWaitCompleteServiceAdapter.WorkViewHolder->{

                //顶部信息导航布局
                holder.itemView.findViewById<ImageView> (R.id.iv_navigation).setOnClickListener {

                    itemClickListener?.invoke(it, position,inspectData)

                }

                //巡检操作布局
                holder.itemView.findViewById<TextView> (R.id.tv_inspect).setOnClickListener {

                    itemClickListener?.invoke(it, position,inspectData)

                }

                //点击全局

                holder.itemView.setOnClickListener {

                    itemClickListener?.invoke(it, position,inspectData)

                }

            }

            else->{

                throw IllegalArgumentException("错误的viewHolder")
            }

        }

//        统一页面样式

        when(holder){

            is OrderInspectWaitCompleteServiceAdapter.SignViewHolder->{

                // Both layouts use tv_name and tv_address, so both branches fill them the same
                // way. The five address parts are concatenated with no separator.
                holder.itemView.findViewById<TextView> (R.id.tv_name).apply {

                    this.text = inspectData.projectName

                }

                holder.itemView.findViewById<TextView> (R.id.tv_address).apply {

                    this.text = inspectData.country +inspectData.province + inspectData.city + inspectData.region +
                            inspectData.address

                }

            }

            is OrderInspectWaitCompleteServiceAdapter.WorkViewHolder->{

                holder.itemView.findViewById<TextView> (R.id.tv_name).apply {

                    this.text = inspectData.projectName

                }

                holder.itemView.findViewById<TextView> (R.id.tv_address).apply {

                    this.text = inspectData.country +inspectData.province + inspectData.city + inspectData.region +
                            inspectData.address

                }

            }

            else->{

                throw IllegalArgumentException("错误的viewHolder")

            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // These branches must match the 1 and 2 returned by getItemViewType; any other value
        // throws.
        val viewHolder = when(viewType){
//            未签到
            1->{

                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_inspection_1_wait_to_complete_sign, parent, false)

                SignViewHolder(view)

            }

//            巡检中
            2->{

                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_inspection_1_wait_to_complete_extra_action, parent, false)

                WorkViewHolder(view)

            }

            else->{

                throw IllegalArgumentException("错误的viewType")

            }

        }

        return viewHolder

    }

    class SignViewHolder(view:View): RecyclerView.ViewHolder(view)

    class WorkViewHolder(view:View): RecyclerView.ViewHolder(view)

}
