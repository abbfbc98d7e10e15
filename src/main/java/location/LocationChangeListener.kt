/*
 * Receives each AMap fix, logs its coordinates and posts a LocationInfo copied from the fix into
 * the locator's LiveData.
 */
package location

import android.util.Log

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener

class LocationChangeListener(private val locationClient: AMapLocator) : AMapLocationListener {
    override fun onLocationChanged(location: AMapLocation) {
        Log.d(
            "GdLocation", "[startLocation] 定位结束，"
                    + "经纬度：(" + location.latitude + "," + location.longitude + ")"
        )
        // postValue can be called off the main thread; if several fixes arrive before dispatch,
        // observers see only the latest.
        locationClient.locationInfoLiveData.postValue(
            LocationInfo(location.latitude, location.longitude,location.country,
                location.province,location.city,location.district,location.address
            )
        )
    }
}
