/*
 * Shows production tracking orders as expandable cards in a RecyclerView. Each bind attaches a
 * detail-button listener that receives the item, this adapter, the holder and the position, plus a
 * title toggle listener that receives the adapter, the holder and the position. The bind then
 * fills the order fields, and the title comes from a string resource chosen by the order type.
 * animateExpansion cancels the adapter's single height animator, starts a new one toward a fixed
 * dimension and separately rotates the arrow view.
 */
package com.pelralia.siter.manager.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.adapter.listener.CollapseAnimatorB
import app.adapter.listener.HeightAnimator
import app.adapter.listener.ProductTrackingOrderClick
import app.adapter.listener.ProductTrackingToggleClickListener
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.ProductTrackingOrderDetailData
import kotlinx.android.synthetic.main.item_product_tracking_order.view.*

class ProductTrackingOrderAdapter(private var context: Context, private var orders: List<ProductTrackingOrderDetailData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: ((view: View, position: Int, item: ProductTrackingOrderDetailData) -> Unit)? = null
    // A single slot for the whole adapter; a new expansion on any row cancels the height animation
    // still in progress.
    private var animator: ValueAnimator? = null

    // Expands or collapses the detail view while rotating the arrow
    fun animateExpansion(arrowView: View, targetView: View, expand: Boolean){
        // The expanded height comes from a dimension resource, returned as float pixels scaled by
        // density.
        val toValue = context.resources.getDimension(R.dimen.dp_180)
        animator?.cancel()
        animator = null
        if (expand){
            // Expanding runs the fraction from 0 to 1 over 200 ms with a slight overshoot, and the
            // listener gets toValue and the target view.
            animator = ObjectAnimator.ofFloat(0f,1f).apply {
                addUpdateListener(HeightAnimator(toValue,targetView))
                duration = 200
                interpolator = OvershootInterpolator(1f)
            }
        } else{
            // Collapsing runs the fraction from 1 to 0 with the default interpolator and no
            // overshoot.
            animator = ObjectAnimator.ofFloat(1f,0f).apply {
                addUpdateListener(CollapseAnimatorB(toValue,targetView))
                duration = 200
            }
        }
        animator!!.start()

        // This animator is not kept in a field. It sets absolute angles, 0 to 90 degrees when
        // expanding and 90 to 0 when collapsing.
        val arrowAnimator = if (expand){
            ObjectAnimator.ofFloat(arrowView,"rotation",0f,90f).setDuration(200).apply { interpolator =
                BounceInterpolator()
            }
        } else{
            ObjectAnimator.ofFloat(arrowView,"rotation",90f,0f).setDuration(200).apply { interpolator =
                BounceInterpolator()
            }
        }
        arrowAnimator.start()
    }

    fun setData(list: List<ProductTrackingOrderDetailData>){
        orders = list
        // Unlike the material adapter, there is no selection state to reset here.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: ProductTrackingOrderDetailData = orders[position]

        when(holder){
            is ViewHolder ->{
                // The position is captured at bind time; notifyDataSetChanged in setData rebinds
                // the rows so the listeners get current positions.
                holder.itemView.btn_detail.setOnClickListener(ProductTrackingOrderClick(item,this,holder,position))
                holder.itemView.cl_order_title.setOnClickListener(ProductTrackingToggleClickListener(this,holder,position))
            }

            else -> {
                throw IllegalArgumentException("错误的viewHolder")
            }
        }

        when(holder){
            is ViewHolder -> {
                // orderType.value is used as a string resource id, so position 2 shows "3.", then
                // that resource's text, then ":".
                holder.itemView.tv_order_name_title.text = "${position + 1}." + context.getString(item.orderType.value) + ":"
                holder.itemView.tv_order_number.text = item.orderNumber
                holder.itemView.tv_order_time.text = item.orderDate
                holder.itemView.tv_make_time.text = item.finishDate
                holder.itemView.tv_operator.text = item.operationTeam
                holder.itemView.tv_manufacturing_shop.text = item.manufacturingCenter

            }
            else -> {
                throw IllegalArgumentException("错误的viewHolder")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the inflated row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product_tracking_order, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
