package location

import android.content.Context
import android.os.Bundle
import android.view.View

/**
 * 地图接口：initMap 绑定地图 View，之后才能 onCreate 和 showMarker。
 */
interface MapCallback {

    fun initMap(context: Context, view: View)

    /**
     * Forward the host's onCreate here, so the map view keeps its state.
     */
    fun onCreate(savedInstanceState: Bundle?)

    fun showMarker(latlng: LatlngInfo)
}
