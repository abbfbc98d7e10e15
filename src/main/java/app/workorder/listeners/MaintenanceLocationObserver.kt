/*
 * Submits the maintenance site location once a LocationInfo arrives. It hides the loading
 * indicator, then calls commitSite with the view model's orderId and the intent's "id" extra.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import location.LocationInfo
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderActivity

class MaintenanceLocationObserver<T: Any>(val activity: MaintenanceOrderActivity): Observer<LocationInfo> {

    override fun onChanged(v: LocationInfo?) {
        activity.hideLoading()
        // A fix of exactly 0.0, 0.0 is treated as no location, and fixed coordinate strings are
        // sent instead. Any other fix is sent as text. A null value throws at !!.
        if (v!!.lat == 0.0 && v.lng == 0.0) {
            // An unset orderId is sent as an empty string.
            activity.mViewModel.commitSite(
                id = this.activity.mViewModel.orderId.value ?: "", orderId = this.activity.intent.getStringExtra(
                    "id"
                )!!,
                longitude = "121.412924",
                latitude = "29.989524"
            )
        } else {
            activity.mViewModel.commitSite(
                id = this.activity.mViewModel.orderId.value ?: "", orderId = this.activity.intent.getStringExtra(
                    "id"
                )!!,
                longitude = v.lng.toString(),
                latitude = v.lat.toString()
            )
        }

    }

}
