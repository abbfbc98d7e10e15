/*
 * Fills the order-info screen from a product tracking order detail and passes its materials to the
 * activity's adapter.
 */
package app.my.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.ProductTrackingOrderDetailData
import com.pelralia.siter.manager.ui.activitys.my.ProductTrackingOrderInfoActivity

class ProductTrackingOrderInfoObserver(private val activity: ProductTrackingOrderInfoActivity) :
    Observer<ProductTrackingOrderDetailData> {
    override fun onChanged(data: ProductTrackingOrderDetailData) {
        // orderType.value is used as a string resource id, and a colon is appended. For example, a
        // resource reading "Work order" becomes "Work order:".
        activity.findViewById<TextView>(ViewIds.tv_injection_molding_work_order_title).text =
            "${activity.getString(data.orderType.value)}:"
        activity.findViewById<TextView>(ViewIds.tv_injection_molding_work_order).text =
            data.orderNumber
        activity.findViewById<TextView>(ViewIds.tv_order_time).text = data.orderDate
        activity.findViewById<TextView>(ViewIds.tv_make_time).text = data.finishDate
        activity.findViewById<TextView>(ViewIds.tv_operator).text = data.operationTeam
        activity.findViewById<TextView>(ViewIds.tv_manufacturing_shop).text = data.manufacturingCenter
        // activity.adapter is read on every update, so it must be ready before the first value
        // arrives.
        activity.adapter.setData(data.materials)
    }

}
