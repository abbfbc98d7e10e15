/*
 * Handles a new location fix for the maintenance sign-in. It hides the loading view, then signs
 * the selected order in at the selected position when the fix is close enough to the order's
 * coordinates, or otherwise shows a retry dialog that repeats the same sign-in. selectedOrder and
 * selectedPosition must already hold values.
 */
package app.order.maintenance.service

import androidx.lifecycle.Observer
import app.common.util.GeoUtils
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitCompleteServiceFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitCompleteServiceViewModel
import location.LocationInfo

class LocationObserver(
    private val model: MaintenanceWaitCompleteServiceViewModel,
    private val fragment: MaintenanceWaitCompleteServiceFragment
) : Observer<LocationInfo> {

    override fun onChanged(locationInfo: LocationInfo) {
        fragment.hideLoading()
        val fail = {
            //定位无效或距离过远时交给 showRetryDialog 处理
            fragment.showRetryDialog {
                model.signIn(
                    model.selectedOrder.value!!.id,
                    model.selectedPosition.value!!
                )
            }
        }
        // A fix of exactly 0.0, 0.0 is treated as no fix and fails without measuring distance.
        if (locationInfo.lat == 0.0 && locationInfo.lng == 0.0) {
            fail()
        } else {
            val loadLat = locationInfo.lat
            val loadLng = locationInfo.lng
            val orderLat = model.selectedOrder.value!!.latitude
            val orderLng = model.selectedOrder.value!!.longitude
            val distance = GeoUtils.distance(loadLat, loadLng, orderLat, orderLng)
            // Only a distance strictly below 1000000 signs in. An equal or larger value falls
            // through to the retry dialog.
            if (distance < 1000000) {
                model.signIn(
                    model.selectedOrder.value!!.id,
                    model.selectedPosition.value!!
                )
            } else {
                fail()
            }
        }
    }

}
