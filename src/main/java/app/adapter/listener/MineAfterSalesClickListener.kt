/*
 * Passes a tap on an after-sales row to the adapter's item-click callback only while the adapter's
 * state is AfterSalesState.Done; in any other state, or with no callback set, the tap is ignored.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.MineAfterSalesAdapter
import com.pelralia.siter.manager.model.vo.AfterSalesState
import com.pelralia.siter.manager.model.vo.MineAfterSalesData

class MineAfterSalesClickListener(
    val data: MineAfterSalesData,
    val adapter: MineAfterSalesAdapter,
    val holder: RecyclerView.ViewHolder,
    val position:Int
) :View.OnClickListener {
    override fun onClick(v: View) {
     if(adapter.state==AfterSalesState.Done){
         adapter.itemClickListener?.invoke(v,position,data)
     }
    }
}
