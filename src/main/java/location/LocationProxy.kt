/*
 * Front for location: initLocation creates an AMapLocator that shares this proxy's LiveData, so
 * observers of the proxy get its fixes. startLocation before initLocation throws, since location
 * is lateinit.
 */
package location

import android.content.Context

import androidx.lifecycle.MutableLiveData

import app.common.util.TraceLog

class LocationProxy(override val locationInfoLiveData : MutableLiveData<LocationInfo> =  MutableLiveData()): LocationProvider {

    // 高德实体接口
    lateinit var location: LocationProvider

    override fun initLocation(context: Context) {
        log("initLocation amap")
        location = AMapLocator(locationInfoLiveData)
        location.initLocation(context)
    }

    override fun startLocation() {
        log("startLocation ")
        location.startLocation()
    }

    companion object LocationLogger{
        private fun log(any: Any?) {
            TraceLog.log("LocationProxy", any)
        }
    }
}
