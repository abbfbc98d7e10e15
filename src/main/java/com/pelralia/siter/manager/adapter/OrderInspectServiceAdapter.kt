/*
 * Shows a list of inspection orders in a RecyclerView. Every row uses one of four layouts, and the
 * layout is picked by the type passed to the constructor rather than by the row data.
 * getItemViewType maps that constructor value to a view type, and onCreateViewHolder inflates the
 * layout for it. onBindViewHolder then makes two passes over the holder: first it wires click
 * listeners, then it fills the text fields. All clicks go to the single itemClickListener with the
 * clicked view, the row position and the row data, and dataList is the only row state, replaced by
 * setDataList or shrunk by removeItem.
 */
package com.pelralia.siter.manager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import c.b.a.a.j

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData

/**
 * type must be 0 to 3. Any other value makes getItemViewType throw, and that only happens once the
 * RecyclerView asks for a row's type, not when the adapter is constructed.
 */
class OrderInspectServiceAdapter(


        private val context: Context,
        private var dataList:MutableList<OrderInfoInspectData>,
        private val type:Int

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    private val helper = j()

    /**
     * One listener is shared by every clickable view in every row, and null means clicks are
     * ignored. Callers tell the actions apart by the View argument, for example R.id.tv_reject
     * versus R.id.tv_receiver in the view type 1 layout.
     */
    var itemClickListener: ((View, Int, OrderInfoInspectData) -> Unit)? = null

    /**
     * position must be within 0 until dataList.size, or removeAt throws. The whole data set is
     * notified, not just the removed item, so every visible row is rebound and its listeners
     * capture the shifted positions.
     */
    fun removeItem(position: Int){

        dataList.removeAt(position)

        this.notifyDataSetChanged()

    }

    /**
     * The caller's list reference is stored, not copied, and every row is rebound against it.
     */
    fun setDataList(data:MutableList<OrderInfoInspectData>){
        dataList = data
        this.notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * position is ignored, so every row gets the same view type: the constructor type plus one.
     * For example, type 2 gives view type 3 and item_inspection_3_wait_to_evaluate, which matches
     * the 1 to 4 branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val type = when(type){
            0->1
            1->2
            2->3
            3->4
            else->throw IllegalArgumentException("错误的状态")
        }

        return type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The row data is read once per bind and captured by every listener below, so a click
        // reports the data and position from this holder's latest bind.
        val inspectData = dataList[position]

        // First pass: attach click listeners. They are set again on every bind, which replaces the
        // ones left from the item this recycled holder showed before.
        when(holder){

//            等待接单

            is OrderInspectServiceAdapter.WReceiveViewHolder->{

                //顶部信息导航布局
                holder.itemView.findViewById<ImageView> ( R.id.iv_navigation).setOnClickListener {

                    itemClickListener?.invoke(it,position,inspectData)

                }

                //拒绝布局
                holder.itemView.findViewById<TextView> (R.id.tv_reject).setOnClickListener {

                    itemClickListener?.invoke(it,position,inspectData)

                }

//                点击全局
                holder.itemView.findViewById<ConstraintLayout> ( R.id.item_message).setOnClickListener {

                    itemClickListener?.invoke(it,position,inspectData)

                }

                //接单布局
                holder.itemView.findViewById<TextView> (R.id.tv_receiver).setOnClickListener {

                    itemClickListener?.invoke(it,position,inspectData)

                }

            }

//            等待审核

            is OrderInspectServiceAdapter.WAuditViewHolder->{

                holder.itemView.setOnClickListener {

                    itemClickListener?.invoke(it,position,inspectData)

                }

            }

//            等待评价

            is OrderInspectServiceAdapter.WEvaluateViewHolder->{

                holder.itemView.setOnClickListener {

                    itemClickListener?.invoke(it,position,inspectData)

                }

            }

//            已经完成

            is OrderInspectServiceAdapter.CompleteViewHolder->{

                holder.itemView.setOnClickListener {

                    itemClickListener?.invoke(it,position,inspectData)

                }

            }

            else->{

                // This branch is reached only by a holder of another class; onCreateViewHolder
                // here creates only the four classes above.
                throw IllegalArgumentException("错误的viewHolder")

            }

        }

//        统一页面样式

        when(holder){

            is OrderInspectServiceAdapter.WReceiveViewHolder->{

                // Second pass: fill the texts. Only this layout shows the project name in
                // R.id.tv_name; the other three layouts use R.id.tv_desc.
                holder.itemView.findViewById<TextView> (R.id.tv_name).apply {

                    this.text = inspectData.projectName

                }

                holder.itemView.findViewById<TextView> (R.id.tv_address).apply {

                    // The address is the five parts joined with no separator. For example, "A",
                    // "B", "C", "D", "E" gives "ABCDE".
                    this.text = inspectData.country +inspectData.province + inspectData.city + inspectData.region +
                    inspectData.address

                }

            }

            is OrderInspectServiceAdapter.WAuditViewHolder->{

                holder.itemView.findViewById<TextView> (R.id.tv_desc).apply {

                    this.text = inspectData.projectName

                }

                holder.itemView.findViewById<TextView> (R.id.tv_address).apply {

                    this.text = inspectData.country +inspectData.province + inspectData.city + inspectData.region +
                    inspectData.address

                }

            }

            is OrderInspectServiceAdapter.WEvaluateViewHolder->{

                holder.itemView.findViewById<TextView> (R.id.tv_desc).apply {

                    this.text = inspectData.projectName

                }

                holder.itemView.findViewById<TextView> (R.id.tv_address).apply {

                    this.text = inspectData.country +inspectData.province + inspectData.city + inspectData.region +
                    inspectData.address

                }

            }

            is OrderInspectServiceAdapter.CompleteViewHolder->{

                holder.itemView.findViewById<TextView> (R.id.tv_desc).apply {

                    this.text = inspectData.projectName

                }

                holder.itemView.findViewById<TextView> (R.id.tv_address).apply {

                    this.text = inspectData.country +inspectData.province + inspectData.city + inspectData.region +
                    inspectData.address

                }

                holder.itemView.findViewById<RatingBar> (R.id.rating_evaluate).apply {

                    // Only the completed layout has a RatingBar, and star is converted because
                    // RatingBar.rating takes a Float.
                    this.rating = inspectData.star.toFloat()

                }

            }

            else->{

                throw IllegalArgumentException("错误的viewHolder")

            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // viewType comes from getItemViewType, which depends only on the fixed constructor type,
        // so one adapter only ever takes one of these branches.
        val viewHolder = when(viewType){
//            等待接单
            1->{

                // The view is inflated with attachToRoot false, so the RecyclerView adds the row
                // itself while the parent's layout params still apply.
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_inspection_0_wait_to_receiver_order, parent, false)

                WReceiveViewHolder(view)

            }

//            等待审核
            2->{

                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_inspection_2_wait_to_audit, parent, false)

                WAuditViewHolder(view)

            }

//            等待评价

            3->{

                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_inspection_3_wait_to_evaluate, parent, false)

                WEvaluateViewHolder(view)

            }

//            已经完成巡检

            4->{

                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_inspection_4_completed, parent, false)

                CompleteViewHolder(view)

            }

            else->{

                throw IllegalArgumentException("错误的viewType")

            }

        }

        return viewHolder

    }

    class WReceiveViewHolder(view:View): RecyclerView.ViewHolder(view)

    class WAuditViewHolder(view:View): RecyclerView.ViewHolder(view)

    class WEvaluateViewHolder(view:View): RecyclerView.ViewHolder(view)

    class CompleteViewHolder(view:View): RecyclerView.ViewHolder(view)

}
