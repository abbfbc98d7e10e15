/*
 * Forwards map calls to a GdMaps instance created in initMap and logs each call under the
 * MapsProxy tag. showMarker and onCreate need initMap first, because map is lateinit and unset
 * until then.
 */
package location

import android.content.Context
import android.os.Bundle
import android.view.View

import app.common.util.TraceLog

import com.pelralia.siter.manager.repository.map.GdMaps

class MapProxy : MapCallback {

    // 高德实体接口
    lateinit var map: MapCallback

    override fun initMap(context: Context, view: View) {
        MapLogger.log("initMap amap")
        map =  GdMaps()
        map.initMap(context, view)
    }

    override fun showMarker(latlng: LatlngInfo) {
        MapLogger.log("showMarker ${latlng.lat} ${latlng.lng} ")
        map.showMarker(latlng)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MapLogger.log("onCreate")
        map.onCreate(savedInstanceState)
    }

    companion object MapLogger{
        fun log(any: Any?) {
            TraceLog.log("MapsProxy", any)
        }
    }
}
