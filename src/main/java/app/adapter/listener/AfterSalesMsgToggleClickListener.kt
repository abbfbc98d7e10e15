/*
 * Flips the adapter's expanded flag and then asks the adapter to animate the row's image container
 * and indicator icon. Because the flag lives on the adapter rather than on the row, every listener
 * built on the same adapter toggles one shared state.
 */
package app.adapter.listener

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.pelralia.siter.manager.adapter.AfterSalesMsgAdapter

class AfterSalesMsgToggleClickListener(
    private val adapter: AfterSalesMsgAdapter,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        // The flip must come before animateHeight so that the animation reads the new state.
        adapter.expanded = !adapter.expanded
        adapter.animateHeight(
            holder.itemView.findViewById<ConstraintLayout>(ViewIds.cl_img),
            holder.itemView.findViewById<ImageView>(ViewIds.iv_show)
        )
    }
}
