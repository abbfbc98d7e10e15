/*
 * Forwards a click on an after-sales entry to the adapter's onActionClickListener, passing the
 * clicked view and the position and item this listener was built with.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.MineAfterSalesAdapter
import com.pelralia.siter.manager.model.vo.MineAfterSalesData

/**
 * 我的：售后单点击事件，回调 onActionClickListener
 *
 */
class MineAfterSalesItemClickListener(
    val item: MineAfterSalesData,
    val adapter: MineAfterSalesAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // If onActionClickListener is null, the click does nothing.
        adapter.onActionClickListener?.invoke(v, position, item)
    }
}
