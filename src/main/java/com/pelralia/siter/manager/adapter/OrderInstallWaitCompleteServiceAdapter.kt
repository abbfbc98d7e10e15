/*
 * Lists install orders that are waiting to be completed, choosing for each row between a sign-in
 * layout and a work layout by whether the order has a sign-in time. getItemViewType decides the
 * type from the row's data, onCreateViewHolder inflates the matching layout into SignViewHolder or
 * WorkViewHolder, and onBindViewHolder attaches listeners and fills in the name and address. Each
 * listener gets the row data, this adapter, the holder and the bound position, so it can call back
 * into removeItem or setDataList. Since the type is read from the data, a row's layout can change
 * on a later rebind once its signInTime is set.
 */
package com.pelralia.siter.manager.adapter


import app.adapter.listener.OrderInstallCompleteClickListener
import app.adapter.listener.OrderInstallCompleteClickListenerB
import app.adapter.listener.OrderInstallCompleteClickListenerC
import app.adapter.listener.OrderInstallCompleteSwipeClickListener
import app.adapter.listener.OrderInstallCompleteSwipeClickListenerB
import app.adapter.listener.OrderInstallWaitActionClickListener
import app.adapter.listener.OrderInstallWaitCompleteServiceClickListener
import app.adapter.listener.OrderInstallWaitItemClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import c.b.a.a.j
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData

/**
 * dataList is held by reference and is replaced or shortened here only through the two methods
 * below, and both of them rebind every row.
 */
class OrderInstallWaitCompleteServiceAdapter(val context: Context, private var dataList: MutableList<OrderInfoInstallData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val helper = j()


    /**
     * removeAt throws for an index outside 0 until size; the full refresh then rebinds all rows so
     * the positions captured in listeners match the shortened list.
     */
    fun removeItem(index: Int) {
        dataList.removeAt(index)
        notifyDataSetChanged()
    }

    /**
     * The given list is kept as is, not copied; after it is set, each row's view type is computed
     * again from its signInTime.
     */
    fun setDataList(list: MutableList<OrderInfoInstallData>) {
        dataList = list
        notifyDataSetChanged()
    }

    var onItemClickListener: ((view: View, position: Int, data: OrderInfoInstallData) -> Unit)? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    // 未签到的条目显示签到布局，已签到的显示施工布局
    override fun getItemViewType(position: Int): Int {
        // Only an exact 0L counts as not signed in; any other value, negative included, selects
        // type 2, so a row with signInTime 1700 uses the work layout.
        return if (dataList[position].signInTime == 0L) 1 else 2
    }

    /**
     * Two passes run on every bind: the first replaces all click listeners, so a recycled view
     * carries no listener from an earlier row, and the second sets the texts.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        when (holder) {
            is SignViewHolder -> {
                holder.itemView.apply {
                    // In the sign layout, the whole row, the navigation icon and the sign button
                    // each get a separate listener.
                    setOnClickListener(OrderInstallWaitItemClickListener(data,
                        this@OrderInstallWaitCompleteServiceAdapter,
                        holder,
                        position))
                    findViewById<ImageView>(R.id.iv_navigation).setOnClickListener(
                        OrderInstallWaitActionClickListener(data,
                            this@OrderInstallWaitCompleteServiceAdapter,
                            holder,
                            position))
                    findViewById<TextView>(R.id.tv_sign).setOnClickListener(OrderInstallCompleteClickListener(data,
                        this@OrderInstallWaitCompleteServiceAdapter,
                        holder,
                        position))
                }
            }


            is WorkViewHolder -> {
                holder.itemView.apply {
                    // Besides the row and the navigation icon, the work layout adds listeners for
                    // adding a gateway, adding an item and applying for completion.
                    setOnClickListener(OrderInstallCompleteSwipeClickListener(data,
                        this@OrderInstallWaitCompleteServiceAdapter,
                        holder,
                        position))
                    findViewById<ImageView>(R.id.iv_navigation).setOnClickListener(
                        OrderInstallCompleteSwipeClickListenerB(data,
                            this@OrderInstallWaitCompleteServiceAdapter,
                            holder,
                            position))
                    findViewById<TextView>(R.id.tv_add_gateway).setOnClickListener(
                        OrderInstallCompleteClickListenerB(data,
                            this@OrderInstallWaitCompleteServiceAdapter,
                            holder,
                            position))
                    findViewById<TextView>(R.id.tv_add_item).setOnClickListener(
                        OrderInstallCompleteClickListenerC(data,
                            this@OrderInstallWaitCompleteServiceAdapter,
                            holder,
                            position))
                    findViewById<TextView>(R.id.tv_apply_complete).setOnClickListener(
                        OrderInstallWaitCompleteServiceClickListener(data,
                            this@OrderInstallWaitCompleteServiceAdapter,
                            holder,
                            position))
                }
            }
            else -> throw IllegalArgumentException("错误的viewHolder")
        }
        // Both layouts show the same two texts; the address parts are joined with no separator, as
        // in the other adapter.
        when (holder) {
            is SignViewHolder -> {
                holder.itemView.apply {
                    findViewById<TextView>(R.id.tv_name).text = data.projectName
                    findViewById<TextView>(R.id.tv_address).text =
                        "${data.country}${data.province}${data.city}${data.region}${data.address}"
                }

            }

            is WorkViewHolder -> {
                holder.itemView.apply {
                    findViewById<TextView>(R.id.tv_name).text = data.projectName
                    findViewById<TextView>(R.id.tv_address).text =
                        "${data.country}${data.province}${data.city}${data.region}${data.address}"
                }
            }
            else -> throw IllegalArgumentException("错误的viewHolder")
        }
    }

    /**
     * Only types 1 and 2 from getItemViewType are handled, and any other value throws. Layouts are
     * inflated with the parent for layout params but are not attached, because RecyclerView
     * attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_install_1_wait_to_complete_sign, parent, false)
                SignViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_install_1_wait_to_complete_extra_action, parent, false)
                WorkViewHolder(view)
            }
            else -> throw IllegalArgumentException("错误的viewType")
        }
    }

    /**
     * These holders have no fields; their class alone selects the binding branch, and views are
     * found by id on each bind.
     */
    class SignViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class WorkViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object
}
