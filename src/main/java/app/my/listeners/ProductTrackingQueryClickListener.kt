/*
 * Starts a detail lookup by passing the typed device code, untrimmed, to the view model's
 * loadDetail.
 */
package app.my.listeners

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.my.ProductTrackingActivity

class ProductTrackingQueryClickListener(private val activity: ProductTrackingActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.mViewModel.loadDetail(activity.findViewById<EditText>(ViewIds.et_device_code).text.toString())
    }

}
