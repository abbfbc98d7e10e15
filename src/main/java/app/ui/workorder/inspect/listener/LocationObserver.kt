/*
 * On each location fix, signs in to the selected inspection order at once, or shows a retry dialog
 * whose action signs in anyway. Both paths require selectedOrder and selectedPosition to hold
 * values, since they are read with !!.
 */
package app.ui.workorder.inspect.listener

import androidx.lifecycle.Observer
import location.LocationInfo
import app.common.util.GeoUtils
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitCompleteServiceFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitCompleteServiceViewModel

class LocationObserver(val viewModel: InspectWaitCompleteServiceViewModel, val fragment: InspectWaitCompleteServiceFragment) : Observer<LocationInfo> {
    override fun onChanged(e: LocationInfo) {
        fragment.hideLoading()
        // A fix at exactly 0,0 is treated as no location and goes straight to the retry dialog.
        if (e.lat == 0.0 && e.lng == 0.0) {
            fragment.showRetryDialog(
                load = {
                    fragment.mViewModel.signIn(viewModel.selectedOrder.value!!.id, viewModel.selectedPosition.value!!)
                }
            )
        } else {
            // A direct sign-in needs the fix to lie within 1.0E6 of the order's coordinates, in
            // GeoUtils.distance units; farther fixes get the retry dialog instead.
            if (GeoUtils.distance(e.lat, e.lng, viewModel.selectedOrder.value!!.latitude, viewModel.selectedOrder.value!!.longitude) < 1.0E6) {
                fragment.mViewModel.signIn(viewModel.selectedOrder.value!!.id, viewModel.selectedPosition.value!!)
            } else {
                fragment.showRetryDialog(
                    load = {
                        fragment.mViewModel.signIn(viewModel.selectedOrder.value!!.id, viewModel.selectedPosition.value!!)
                    }
                )
            }
        }
    }
}
