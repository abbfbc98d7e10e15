/*
 * Toggles the detail section of one tracking row. The section's current visibility decides the
 * direction, and the adapter's animateExpansion receives the row's arrow view and detail view.
 */
package app.adapter.listener

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.ProductTrackingOrderAdapter

// 点击展开/收起详情
class ProductTrackingToggleClickListener(
    private val adapter: ProductTrackingOrderAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val position: Int
): View.OnClickListener {
    /**
     * The detail view is looked up on each click from holder.itemView, so the toggle always acts
     * on the views currently bound to this holder.
     */
    override fun onClick(v: View) {
        val clDetail = holder.itemView.findViewById<ConstraintLayout>(R.id.cl_detail)
        // A visible detail means collapse: animateExpansion is called with false, and this
        // listener does not change visibility itself.
        if (clDetail.visibility == View.VISIBLE) {
            adapter.animateExpansion(holder.itemView.findViewById(R.id.iv_arrow), holder.itemView.findViewById(R.id.cl_detail), false)
        } else {
            // The detail is made visible before the expand call, so it is already shown when
            // animateExpansion runs with true.
            clDetail.visibility = View.VISIBLE
            adapter.animateExpansion(holder.itemView.findViewById(R.id.iv_arrow), holder.itemView.findViewById(R.id.cl_detail), true)
        }
    }
}
