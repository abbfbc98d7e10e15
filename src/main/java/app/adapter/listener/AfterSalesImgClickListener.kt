/*
 * Forwards a click to the adapter's onItemClickListener with the clicked view, the position fixed
 * when this listener was built, and the text; a null callback means nothing happens.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.AfterSalesImgAdapter

class AfterSalesImgClickListener(
    private val text: String,
    private val adapter: AfterSalesImgAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val position: Int
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        adapter.onItemClickListener?.invoke(v, position, text)
    }
}
