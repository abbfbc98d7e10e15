/*
 * Picks how to sign in to the selected repair order when a location arrives, comparing the device
 * fix with the order's stored coordinates. Each path calls signIn on the fragment's view model
 * with the order id and selected index, either at once or through a retry dialog.
 */
package app.workorder.repair.listeners

import androidx.lifecycle.Observer
import location.LocationInfo
import app.common.util.GeoUtils
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitCompleteServiceFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitCompleteServiceViewModel

class RepairLocationObserver(private val viewModel: RepairWaitCompleteServiceViewModel, private val fragment: RepairWaitCompleteServiceFragment) : Observer<LocationInfo> {
    override fun onChanged(info: LocationInfo) {
        fragment.hideLoading()
        // An order with either coordinate at 0.0 gets no distance check and signs in directly.
        if (viewModel.selectedOrder.value!!.latitude == 0.0 || viewModel.selectedOrder.value!!.longitude == 0.0) {
            fragment.mViewModel.signIn(viewModel.selectedOrder.value!!.id, viewModel.selectedIndex.value!!)
        } else {
            val action1 = {
                fragment.mViewModel.signIn(viewModel.selectedOrder.value!!.id, viewModel.selectedIndex.value!!)
            }

            // A 0.0/0.0 fix skips the distance check and opens the retry dialog.
            if (info.lat == 0.0 && info.lng == 0.0) {
                fragment.showRetryDialog(action1)
            } else {
                val d = GeoUtils.distance(info.lat, info.lng, viewModel.selectedOrder.value!!.latitude, viewModel.selectedOrder.value!!.longitude)
                // Only a distance below 1e6, in GeoUtils.distance units, signs in at once.
                if (d < 1e6) {
                    fragment.mViewModel.signIn(viewModel.selectedOrder.value!!.id, viewModel.selectedIndex.value!!)
                } else {
                    val action2 = {
                        fragment.mViewModel.signIn(viewModel.selectedOrder.value!!.id, viewModel.selectedIndex.value!!)
                    }

                    fragment.showRetryDialog(action2)
                }
            }
        }
    }
}
