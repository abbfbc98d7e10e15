/*
 * Shows material inspection records as expandable cards in a RecyclerView. Each bind attaches a
 * detail-button listener and a title-click toggle listener that receive this adapter, the holder
 * and the bound position. The bind also fills the text fields and colours the result badge green
 * for Pass and orange otherwise. animateExpansion animates a detail view toward a fixed height and
 * rotates an arrow, keeping only one height animator alive for the whole adapter. selectedPosition
 * is cleared whenever the data is replaced.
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
import app.adapter.listener.CollapseAnimatorA
import app.adapter.listener.HeightAnimatorUpdateListener
import app.adapter.listener.ProductTrackingMaterialClick
import app.adapter.listener.ProductTrackingMaterialDetailToggle
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.enums.InspectionState
import com.pelralia.siter.manager.model.vo.MaterialInfoData
import kotlinx.android.synthetic.main.item_product_tracking_material.view.*

class ProductTrackingMaterialAdapter(private var context: Context, private var materials: List<MaterialInfoData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: ((view: View, position: Int, item: MaterialInfoData) -> Unit)? = null
    // Shared by all rows: starting an expansion on one row cancels any height animation still
    // running on another row.
    private var animator: ValueAnimator? = null
    // Public and nullable; setData resets it to null because positions from the old list do not
    // apply to the new one.
    var selectedPosition:Int? = null


    // Expands or collapses the detail view while rotating the arrow
    fun animateExpansion(arrowView: View, targetView: View, expand: Boolean){
        // The target height is read from a dimension resource as float pixels, already scaled for
        // screen density.
        val toValue = context.resources.getDimension(R.dimen.dp_210)
        // The running animation is cancelled before being replaced, so two height animations never
        // drive views at the same time.
        animator?.cancel()
        animator = null
        if (expand) {
            // The fraction runs from 0 to 1 over 200 ms. OvershootInterpolator(1f) briefly pushes
            // it past 1 before it settles, and each frame reaches the listener along with toValue
            // and the target view.
            animator = ObjectAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener(HeightAnimatorUpdateListener(toValue, targetView))
                duration = 200
                interpolator = OvershootInterpolator(1f)
            }
        } else {
            // The collapse runs the fraction from 1 back to 0 with the default interpolator, so it
            // has no overshoot.
            animator = ObjectAnimator.ofFloat(1f, 0f).apply {
                addUpdateListener(CollapseAnimatorA(toValue, targetView))
                duration = 200
            }
        }
        // The non-null assertion holds because both branches above assign animator.
        animator!!.start()

        // The rotation uses absolute angles: expanding always goes from 0 to 90 degrees and
        // collapsing from 90 to 0, whatever angle the arrow shows now.
        val arrowAnimator = if (expand) {
            ObjectAnimator.ofFloat(arrowView, "rotation", 0f, 90f).setDuration(200)
                .apply { interpolator = BounceInterpolator() }
        } else {
            ObjectAnimator.ofFloat(arrowView, "rotation", 90f, 0f).setDuration(200)
                .apply { interpolator = BounceInterpolator() }
        }
        arrowAnimator.start()
    }

    fun setData(list: List<MaterialInfoData>){
        materials = list
        selectedPosition = null
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return materials.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item: MaterialInfoData = materials[position]

        when(holder){
            is ViewHolder -> {
                holder.itemView.btn_detail.setOnClickListener(ProductTrackingMaterialClick(item,this,holder,position))
                holder.itemView.cl_order_title.setOnClickListener(ProductTrackingMaterialDetailToggle(this,holder,position))
            }

            else -> {
                throw IllegalArgumentException("错误的viewHolder")
            }
        }

        when(holder){
            is ViewHolder -> {
                // The number is one-based, so position 0 shows "1." followed by the material
                // label.
                holder.itemView.tv_material_name_title.text = "${position + 1}." + context.resources.getString(R.string.num_of_material)
                holder.itemView.tv_order_number.text = item.rawMaterial
                holder.itemView.tv_incoming_batch.text = item.warehousingBatchNumber
                holder.itemView.tv_make_time.text = item.manufacturingDate
                holder.itemView.tv_inspection_batch.text = item.inspectionBatch
                holder.itemView.tv_inspection_person.text = item.inspectionPersonnel
                // Every state other than Pass, whatever its value, gets the orange background.
                if(item.inspectionState==InspectionState.Pass){
                    holder.itemView.tv_inspection_result.background = context.resources.getDrawable(R.drawable.shape_green,null)
                }else{
                    holder.itemView.tv_inspection_result.background = context.resources.getDrawable(R.drawable.shape_orange,null)
                }
                holder.itemView.tv_inspection_result.text = item.inspectionStateName


            }
            else -> {
                throw IllegalArgumentException("错误的viewHolder")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product_tracking_material, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
