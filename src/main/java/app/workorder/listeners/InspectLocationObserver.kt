/*
 * Submits the site for an inspection order once a location arrives: it hides the loading
 * indicator, then calls commitSite with the view model's address, the order id from the intent
 * extra "id", and coordinates.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import location.LocationInfo
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderActivity

class InspectLocationObserver(private val activity: InspectOrderActivity) : Observer<LocationInfo> {
    override fun onChanged(t: LocationInfo?) {
        activity.hideLoading()
        // Only an exact 0.0 for both latitude and longitude counts as no fix; a location with just
        // one zero coordinate is still sent as it is.
        if (t!!.lat == 0.0 && t.lng == 0.0) {
            // no location fix: submit fixed fallback coordinates
            activity.mViewModel.commitSite(activity.mViewModel.address.value?:"", activity.intent.getStringExtra("id"), "100.000000", "10.000000")
        } else {
            // Longitude goes before latitude here, the same order as the fallback call; an unset
            // address is sent as an empty string.
            activity.mViewModel.commitSite(activity.mViewModel.address.value?:"", activity.intent.getStringExtra("id"), t.lng.toString(), t.lat.toString())
        }
    }

}
