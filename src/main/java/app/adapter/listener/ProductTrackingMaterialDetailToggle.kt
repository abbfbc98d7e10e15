/*
 * Toggles a row's detail panel. It finds the cl_detail layout in the holder's itemView and, based
 * on that panel's current visibility, calls the adapter's animateExpansion with the iv_arrow
 * image, the panel and false to collapse or true to expand.
 */
package app.adapter.listener

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.pelralia.siter.manager.adapter.ProductTrackingMaterialAdapter

class ProductTrackingMaterialDetailToggle(
    val adapter: ProductTrackingMaterialAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
): View.OnClickListener {
    override fun onClick(view: View) {
        // Visibility alone picks the direction. VISIBLE means collapse, and any other value,
        // INVISIBLE or GONE, is treated as collapsed and leads to expansion.
        val layout = holder.itemView.findViewById<ConstraintLayout>(ViewIds.cl_detail)
        // 收起
        if (layout.visibility == View.VISIBLE){
            // The collapse branch does not change visibility here. It only hands the arrow and the
            // panel to animateExpansion with false.
            holder.itemView
                .findViewById<ImageView>(ViewIds.iv_arrow)
                .let { v ->
                    val t = holder.itemView.findViewById<ConstraintLayout>(ViewIds.cl_detail)
                    adapter.animateExpansion(
                        v,
                        t,
                        false
                    )
                }

        }
        // 展开
        else{
            // The panel is made visible before the expand animation starts, so it is on screen
            // while animateExpansion runs.
            layout.visibility = View.VISIBLE
            holder.itemView
                .findViewById<ImageView>(ViewIds.iv_arrow)
                .let { v ->
                    val t = holder.itemView.findViewById<ConstraintLayout>(ViewIds.cl_detail)
                    adapter.animateExpansion(
                        v,
                        t,
                        true
                    )
                }
        }
    }
}
