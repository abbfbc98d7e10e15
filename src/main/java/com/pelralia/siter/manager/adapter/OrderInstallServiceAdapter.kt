/*
 * Shows a list of install orders in a RecyclerView, where every row uses the same one of four
 * layouts, chosen by the adapterType constructor argument. getItemViewType turns adapterType into
 * a view type. onCreateViewHolder then inflates the matching layout into one of four holder
 * classes, and onBindViewHolder picks a branch by holder class to attach click listeners and fill
 * in text. Each listener gets the row data, this adapter, the holder and the bound position, so it
 * can call back into removeItem or setDataList, which both change the shared dataList and then
 * force a full rebind.
 */
package com.pelralia.siter.manager.adapter


import app.adapter.listener.OrderInstallClickListener
import app.adapter.listener.OrderInstallClickListener2
import app.adapter.listener.OrderInstallClickListener3
import app.adapter.listener.OrderInstallClickListener4
import app.adapter.listener.OrderInstallClickListener5
import app.adapter.listener.OrderInstallClickListener6
import app.adapter.listener.OrderInstallClickListener7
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
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData

/**
 * adapterType must be 0 to 3; any other value is accepted here but throws as soon as RecyclerView
 * asks for a view type.
 */
class OrderInstallServiceAdapter(
    val context: Context,
    private var dataList: MutableList<OrderInfoInstallData>,
    private val adapterType: Int//0,1,2,3 对应四种条目布局
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val helper = j()


    /**
     * Removes the row at index from the backing list; an index outside 0 until size throws
     * IndexOutOfBoundsException from removeAt. A full refresh is used, so every visible row is
     * rebound and the positions its listeners captured are renewed: with 5 rows, removing index 1
     * makes the old index 4 rebind with position 3.
     */
    fun removeItem(index: Int) {
        dataList.removeAt(index)
        notifyDataSetChanged()
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes to that
     * list show up only after some notify call.
     */
    fun setDataList(list: MutableList<OrderInfoInstallData>) {
        dataList = list
        notifyDataSetChanged()
    }

    /**
     * Optional row callback that takes the clicked view, its position and its data; it stays null
     * until a caller assigns it.
     */
    var onItemClickListener: ((view: View, position: Int, data: OrderInfoInstallData) -> Unit)? =
        null
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The result does not depend on position: every row gets the same type, one higher than
     * adapterType. For example, adapterType 2 gives 3, which onCreateViewHolder inflates as the
     * evaluate layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (adapterType) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            else -> throw IllegalArgumentException("错误的状态")
        }
    }

    /**
     * Binding runs two passes over the same holder class: the first replaces the click listeners
     * and the second writes the texts. Because setOnClickListener replaces any earlier listener, a
     * recycled view never keeps a listener that holds an earlier row's data or position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        when (holder) {
            is WReceiveViewHolder -> {
                // Only the receive layout has separate targets: the navigation icon, the refuse
                // and receive buttons, and the message area each get their own listener class.
                holder.itemView.apply {
                    findViewById<ImageView>(R.id.iv_navigation).setOnClickListener(
                        OrderInstallClickListener(data,this@OrderInstallServiceAdapter,holder,position)
                    )
                    findViewById<TextView>(R.id.tv_refuse).setOnClickListener(
                        OrderInstallClickListener2(data, this@OrderInstallServiceAdapter, holder, position)
                    )
                    findViewById<TextView>(R.id.tv_receive).setOnClickListener(
                        OrderInstallClickListener3(
                            data,
                            this@OrderInstallServiceAdapter,
                            holder,
                            position
                        )
                    )
                    findViewById<ConstraintLayout>(R.id.item_message).setOnClickListener(
                        OrderInstallClickListener4(
                            data,
                            this@OrderInstallServiceAdapter,
                            holder,
                            position
                        )
                    )
                }
            }
            is WAuditViewHolder -> {
                // The audit, evaluate and completed layouts each take a single listener on the
                // whole row view.
                holder.itemView.setOnClickListener(
                    OrderInstallClickListener5(data, this@OrderInstallServiceAdapter, holder, position)
                )
            }
            is WEvaluateViewHolder -> {
                holder.itemView.setOnClickListener(
                    OrderInstallClickListener6(data, this@OrderInstallServiceAdapter, holder, position)
                )
            }
            is CompleteViewHolder -> {
                holder.itemView.setOnClickListener(
                    OrderInstallClickListener7(data, this@OrderInstallServiceAdapter, holder, position)
                )
            }
            else -> throw IllegalArgumentException("错误的viewHolder")
        }
        // Every layout shows the project name and the joined address; all but the receive layout
        // also show three device counts.
        when (holder) {
            is WReceiveViewHolder -> {
                holder.itemView.apply {
                    findViewById<TextView>(R.id.tv_name).text = data.projectName
                    // The five address parts are joined with no separator, so country "X",
                    // province "Y", city "Z", region "" and address "9" show as "XYZ9".
                    findViewById<TextView>(R.id.tv_address).text =
                        "${data.country}${data.province}${data.city}${data.region}${data.address}"
                }
            }
            is WAuditViewHolder -> {
                holder.itemView.apply {
                    findViewById<TextView>(R.id.tv_desc).text = data.projectName
                    findViewById<TextView>(R.id.tv_address).text =
                        "${data.country}${data.province}${data.city}${data.region}${data.address}"
                    // Each count is followed directly by the count string resource, so gatewayNum
                    // 3 shows as 3 plus that string with no space between.
                    findViewById<TextView>(R.id.tv_sum_gateway).text =
                        "${data.gatewayNum}${context.resources.getString(R.string.count)}"
                    findViewById<TextView>(R.id.tv_sum_sub_device).text =
                        "${data.childNum}${context.resources.getString(R.string.count) }"
                    findViewById<TextView>(R.id.tv_sum_connecting_device).text =
                        "${data.directNum}${context.resources.getString(R.string.count)}"
                }
            }
            is WEvaluateViewHolder -> {
                holder.itemView.apply {
                    findViewById<TextView>(R.id.tv_desc).text = data.projectName
                    // In the evaluate layout the joined address is written into tv_name, while the
                    // project name goes to tv_desc.
                    findViewById<TextView>(R.id.tv_name).text =
                        "${data.country}${data.province}${data.city}${data.region}${data.address}"
                    findViewById<TextView>(R.id.tv_sum_gateway).text =
                        "${data.gatewayNum}${context.resources.getString(R.string.count)}"
                    findViewById<TextView>(R.id.tv_sum_sub_device).text =
                        "${data.childNum}${context.resources.getString(R.string.count) }"
                    findViewById<TextView>(R.id.tv_sum_connecting_device).text =
                        "${data.directNum}${context.resources.getString(R.string.count)}"
                }

            }

            is CompleteViewHolder -> {
                holder.itemView.apply {
                    findViewById<TextView>(R.id.tv_desc).text = data.projectName
                    findViewById<TextView>(R.id.tv_address).text =
                        "${data.country}${data.province}${data.city}${data.region}${data.address}"
                    // The star value is converted to Float for the RatingBar; how many stars show
                    // and how partial values are drawn depend on the RatingBar's settings in the
                    // layout.
                    findViewById<RatingBar>(R.id.rating_evaluate).rating = data.star.toFloat()
                    findViewById<TextView>(R.id.tv_sum_gateway).text =
                        "${data.gatewayNum}${context.resources.getString(R.string.count)}"
                    findViewById<TextView>(R.id.tv_sum_sub_device).text =
                        "${data.childNum}${context.resources.getString(R.string.count) }"
                    findViewById<TextView>(R.id.tv_sum_connecting_device).text =
                        "${data.directNum}${context.resources.getString(R.string.count)}"
                }
            }
            else -> throw IllegalArgumentException("错误的viewHolder")
        }
    }


    /**
     * viewType values 1 to 4 come from getItemViewType; each maps to one layout and one holder
     * class, and any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // Inflating against parent with attachToRoot false gives the row the parent's
                // layout params while leaving RecyclerView to attach it.
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_install_0_wait_to_receiver_order,
                    parent,
                    false
                )
                WReceiveViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_install_2_wait_to_audit,
                    parent,
                    false
                )
                WAuditViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_install_3_wait_to_evaludate,
                    parent,
                    false
                )
                WEvaluateViewHolder(view)
            }
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_install_4_completed,
                    parent,
                    false
                )
                CompleteViewHolder(view)
            }
            else -> throw IllegalArgumentException("错误的viewType")
        }
    }


    /**
     * The four holder classes carry no fields; their class alone tells onBindViewHolder which
     * layout a row uses, so views are looked up by id on each bind.
     */
    class WReceiveViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class WAuditViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class WEvaluateViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class CompleteViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object
}
