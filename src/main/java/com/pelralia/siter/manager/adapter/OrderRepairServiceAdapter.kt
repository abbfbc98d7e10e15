/*
 * Shows repair orders in a RecyclerView using one of four row layouts, chosen by the constructor's
 * type argument for the whole list rather than per item. getItemViewType maps type 0..3 to view
 * types 1..4, onCreateViewHolder inflates the matching layout into one of four marker holder
 * classes, and onBindViewHolder branches on that holder class to wire clicks and fill text. Every
 * click reaches the single onItemClickListener with the tapped view, the bound position and the
 * item, so the caller tells actions apart by view id. setDataList replaces the list and removeItem
 * shortens it, and both then refresh every row.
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
import c.b.a.a.j as AdapterHelper
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData

/**
 * type must be 0, 1, 2 or 3; any other value makes getItemViewType throw as soon as a row is laid
 * out, which only happens once the list is non-empty.
 */
class OrderRepairServiceAdapter(
    var context: Context,
    private var dataList: MutableList<OrderInfoRepairData>,
    private val type: Int
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    val helper: AdapterHelper = AdapterHelper()

    /**
     * When this is null, clicks do nothing; the data parameter is nullable in the type, but this
     * adapter always passes the bound item.
     */
    var onItemClickListener: ((view: View, position: Int, data: OrderInfoRepairData?) -> Unit)? = null

    /**
     * The adapter keeps the given list object itself, so later changes the caller makes to it show
     * up after the next refresh.
     */
    fun setDataList(list: MutableList<OrderInfoRepairData>) {
        this.dataList = list
        notifyDataSetChanged()
    }

    /**
     * removeAt throws for a position outside 0 until size; a full refresh is needed because each
     * click listener captures the position it was bound at, and rows after the removed one would
     * otherwise report stale positions.
     */
    fun removeItem(position: Int) {
        dataList.removeAt(position)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    // All items share one view type, chosen by the adapter's order state
    override fun getItemViewType(position: Int): Int {

        // Example: type 2 gives view type 3, which onCreateViewHolder turns into a
        // WEvaluateViewHolder with the wait-to-evaluate layout; numbering starts at 1 to match the
        // cases there.
        return when (type) {
            0 -> 1

            1 -> 2

            2 -> 3

            3 -> 4

            else -> {
                throw IllegalArgumentException("错误的状态")
            }
        }

    }

    /**
     * position is captured by value in each listener, so a tap reports the position at bind time,
     * not the current one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        // Receive rows get separate listeners on four children (message area, navigation icon,
        // refuse and receive buttons) and none on the row itself; the other layouts get a single
        // listener on the whole row.
        val receive = holder is WReceiveViewHolder
        if (receive) {
            holder.itemView.run {
                findViewById<ConstraintLayout>(R.id.item_message).setOnClickListener { onItemClickListener?.invoke(it, position, data) }

                findViewById<ImageView>(R.id.iv_navigation).setOnClickListener { onItemClickListener?.invoke(it, position, data) }

                findViewById<TextView>(R.id.tv_refuse).setOnClickListener { onItemClickListener?.invoke(it, position, data) }

                findViewById<TextView>(R.id.tv_receive).setOnClickListener { onItemClickListener?.invoke(it, position, data) }

            }
        } else {
            holder.itemView.run {
                // The three branches build identical listeners; the when only checks that the
                // holder is one of the known classes and throws for anything else.
                setOnClickListener(
                    when (holder) {
                        is WAuditViewHolder-> {
                            View.OnClickListener { onItemClickListener?.invoke(it, position, data) }
                        }
                        is WEvaluateViewHolder -> {
                            View.OnClickListener { onItemClickListener?.invoke(it, position, data) }
                        }
                        is CompleteViewHolder -> {
                            View.OnClickListener { onItemClickListener?.invoke(it, position, data) }
                        }
                        else -> {
                            throw IllegalArgumentException("错误的viewHolder")
                        }
                    }
                )
            }
        }

        if (receive) {
            holder.itemView.run {
                // Fields are joined with no separator, so deviceCode "D1" and faultInfo "leak"
                // show as "D1leak", and the five address parts run together the same way.
                findViewById<TextView>(R.id.tv_name).text = data.deviceCode + data.faultInfo
                findViewById<TextView>(R.id.tv_address).text =
                    data.country + data.province + data.city + data.region + data.address
            }
        } else {

            holder.itemView.run {
                // The audit, evaluate and completed layouts put the description in tv_desc, unlike
                // the receive layout's tv_name.
                if (holder is WAuditViewHolder) {
                    findViewById<TextView>(R.id.tv_desc).text = data.deviceCode + data.faultInfo
                    findViewById<TextView>(R.id.tv_address).text =
                        data.country + data.province + data.city + data.region + data.address
                    // Only a completeType of exactly "repair" gives the repaired label on the blue
                    // shape; any other value falls to the changed label on the green shape.
                    when(data.completeType) {
                        "repair" ->{
                            findViewById<TextView>(R.id.tv_status).text = this@OrderRepairServiceAdapter.context.resources.getString(R.string.repaired)
                            findViewById<TextView>(R.id.tv_status).background = this@OrderRepairServiceAdapter.context.resources.getDrawable(R.drawable.shape_blue, null)
                        }

                        else -> {
                            findViewById<TextView>(R.id.tv_status).text = this@OrderRepairServiceAdapter.context.resources.getString(R.string.changed)
                            findViewById<TextView>(R.id.tv_status).background = this@OrderRepairServiceAdapter.context.resources.getDrawable(R.drawable.shape_green, null)
                        }
                    }

                } else if (holder is WEvaluateViewHolder) {
                    findViewById<TextView>(R.id.tv_desc).text = data.deviceCode + data.faultInfo
                    findViewById<TextView>(R.id.tv_address).text =
                        data.country + data.province + data.city + data.region + data.address
                    when(data.completeType) {
                        "repair" ->{
                            findViewById<TextView>(R.id.tv_status).text = this@OrderRepairServiceAdapter.context.resources.getString(R.string.repaired)
                            findViewById<TextView>(R.id.tv_status).background = this@OrderRepairServiceAdapter.context.resources.getDrawable(R.drawable.shape_blue, null)
                        }

                        else -> {
                            findViewById<TextView>(R.id.tv_status).text = this@OrderRepairServiceAdapter.context.resources.getString(R.string.changed)
                            findViewById<TextView>(R.id.tv_status).background = this@OrderRepairServiceAdapter.context.resources.getDrawable(R.drawable.shape_green, null)
                        }
                    }

                } else if (holder is CompleteViewHolder) {
                    findViewById<TextView>(R.id.tv_desc).text = data.deviceCode + data.faultInfo
                    findViewById<TextView>(R.id.tv_address).text =
                        data.country + data.province + data.city + data.region + data.address
                    // Only the completed layout has a rating bar; star is converted to Float
                    // because RatingBar.rating takes a Float.
                    findViewById<RatingBar>(R.id.rating_evaluate).rating = data.star.toFloat()
                    when(data.completeType) {
                        "repair" ->{
                            findViewById<TextView>(R.id.tv_status).text = this@OrderRepairServiceAdapter.context.resources.getString(R.string.repaired)
                            findViewById<TextView>(R.id.tv_status).background = this@OrderRepairServiceAdapter.context.resources.getDrawable(R.drawable.shape_blue, null)
                        }

                        else -> {
                            findViewById<TextView>(R.id.tv_status).text = this@OrderRepairServiceAdapter.context.resources.getString(R.string.changed)
                            findViewById<TextView>(R.id.tv_status).background = this@OrderRepairServiceAdapter.context.resources.getDrawable(R.drawable.shape_green, null)
                        }
                    }

                } else {
                    throw IllegalArgumentException("错误的viewHolder")
                }

            }

        }
    }

    /**
     * These holders keep no view references; they only mark which layout a row holds, and views
     * are found by id on every bind.
     */
    class WReceiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    class WAuditViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    class WEvaluateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    class CompleteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * The view types 1..4 here must match what getItemViewType returns; inflating with
     * attachToRoot false lets RecyclerView attach the row itself while still using the parent's
     * layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_repair_0_wait_to_receiver_order, parent, false)
                WReceiveViewHolder(view)
            }

            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_repair_2_wait_to_audit, parent, false)
                WAuditViewHolder(view)
            }

            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_repair_3_wait_to_evaluate, parent, false)
                WEvaluateViewHolder(view)
            }

            4 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_repair_4_completed, parent, false)
                CompleteViewHolder(view)
            }

            else -> {
                throw IllegalArgumentException("错误的viewType")
            }
        }
    }

}
