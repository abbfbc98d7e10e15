/*
 * Passes each click straight to the adapter's onViewClick callback and does nothing while that
 * callback is null.
 */
package app.adapter.listener

import android.view.View
import com.pelralia.siter.manager.adapter.AfterSalesMsgAdapter

class AfterSalesMsgClickListener2(
    private val adapter: AfterSalesMsgAdapter
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        adapter.onViewClick?.invoke(v)
    }
}
