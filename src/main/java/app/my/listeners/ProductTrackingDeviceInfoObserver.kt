/*
 * Fills the device-info screen from a product tracking detail. It copies each field into its
 * TextView and colours the inspection result by state. It then hands the order list to the
 * activity's adapter.
 */
package app.my.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.enums.InspectionState
import com.pelralia.siter.manager.model.vo.ProductTrackingDetailData
import com.pelralia.siter.manager.ui.activitys.my.ProductTrackingDeviceInfoActivity
import app.resources.ViewIds

class ProductTrackingDeviceInfoObserver(private val activity: ProductTrackingDeviceInfoActivity) :
    Observer<ProductTrackingDetailData> {
    override fun onChanged(data: ProductTrackingDetailData) {
        activity.findViewById<TextView>(ViewIds.tv_device_code).text = data.code
        activity.findViewById<TextView>(ViewIds.tv_IMEI_code).text = data.imei
        activity.findViewById<TextView>(ViewIds.tv_product_model).text = data.erpModel
        activity.findViewById<TextView>(ViewIds.tv_order_number).text = data.orderNumber
        activity.findViewById<TextView>(ViewIds.tv_order_time).text = data.orderDate
        activity.findViewById<TextView>(ViewIds.tv_delivery_time).text = data.deliveryDate
        activity.findViewById<TextView>(ViewIds.tv_inspection_batch).text = data.inspectionBatch
        activity.findViewById<TextView>(ViewIds.tv_inspection_person).text =
            data.inspectionPersonnel
        // Only InspectionState.Pass gets the green shape; every other state gets the orange one.
        activity.findViewById<TextView>(ViewIds.tv_inspection_result).background =
            activity.resources.getDrawable(
                if (data.inspectionState == InspectionState.Pass) R.drawable.shape_green else R.drawable.shape_orange,
                null
            )
        // The label text comes from inspectionStateName, separate from the state that chose the
        // colour, so the two are set independently.
        activity.findViewById<TextView>(ViewIds.tv_inspection_result).text =
            data.inspectionStateName
        // activity.adapter is read on every update, so it must be ready before the first value is
        // observed.
        activity.adapter.setData(data.orders)
    }

}
