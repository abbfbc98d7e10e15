/*
 * Handles a location fix taken while signing in to the selected waiting order. It hides the
 * loading indicator, then either signs in at once or shows a retry dialog whose action also signs
 * in. The order and its list position are read from selectedOrder and selectedPosition, so both
 * must be set before a location arrives.
 */
package app.workorder.install.service

import androidx.lifecycle.Observer
import location.LocationInfo
import app.common.util.GeoUtils
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitCompleteServiceFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitCompleteServiceViewModel

internal class InstallWaitCompleteStateObserver(
    private val viewModel: InstallWaitCompleteServiceViewModel,
    private val fragment: InstallWaitCompleteServiceFragment
) : Observer<LocationInfo> {

    override fun onChanged(location: LocationInfo) {
        fragment.hideLoading()
        // A fix of exactly 0.0, 0.0 counts as no location. The user gets the retry dialog, and no
        // distance is computed.
        if (location.lat == 0.0 && location.lng == 0.0) {
            fragment.showRetryDialog {
                fragment.mViewModel.signIn(viewModel.selectedOrder.value!!.id,
                        viewModel.selectedPosition.value!!.toInt())
            }
            return
        }

        val currentLatitude = location.lat
        val currentLongitude = location.lng
        val latitude = viewModel.selectedOrder.value!!.latitude
        val longitude = viewModel.selectedOrder.value!!.longitude
        val distance = GeoUtils.distance(currentLatitude, currentLongitude, latitude, longitude)
        // A distance under 1000000.0, in whatever unit GeoUtils.distance returns, signs in
        // directly. A larger one offers the dialog.
        if (distance < 1000000.0) {
            fragment.mViewModel.signIn(viewModel.selectedOrder.value!!.id,
                    viewModel.selectedPosition.value!!.toInt())
        } else {
            fragment.showRetryDialog {
                fragment.mViewModel.signIn(viewModel.selectedOrder.value!!.id,
                        viewModel.selectedPosition.value!!.toInt())
            }
        }
    }
}
