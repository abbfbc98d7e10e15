/*
 * Implements MapCallback on an AMap 2D MapView. initMap binds the view and its AMap, and registers
 * this object as a lifecycle observer when the context is a LifecycleOwner. Pause, resume and
 * destroy are then forwarded to the MapView automatically. initMap must run before onCreate or
 * showMarker, because mapView is lateinit.
 */
package com.pelralia.siter.manager.repository.map

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.pelralia.siter.manager.R
import location.LatlngInfo
import location.MapCallback

class GdMaps : MapCallback, LifecycleEventObserver {

    private lateinit var mapView: MapView
    private var aMap: AMap? = null

    /**
     * Any other view type is rejected at once; the message tells the maintainer which build flag
     * to check.
     */
    override fun initMap(context: Context, view: View) {
        if (view !is MapView) throw IllegalArgumentException(
            "【view is not a amap view】\n " +
                    "检查gradle配置，确定Apps.kt（app/src/main/java/com/pelralia/siter/manager/Apps.kt） # isInternation 返回false"
        )
        mapView = view
        aMap = mapView.map
        // Without a LifecycleOwner context, nothing forwards pause, resume or destroy to the
        // MapView.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mapView.onCreate(savedInstanceState)
    }

    override fun showMarker(latlng: LatlngInfo) {
        // Re-fetches the map if it was not available when initMap ran.
        if (null == aMap) {
            aMap = mapView.map
        }
        aMap?.let {
            val latLng = LatLng(latlng.lat, latlng.lng)
            // An anchor of (0.5, 0.5) centres the icon on the point instead of standing it on its
            // bottom edge.
            val markerOptions = MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.oval_red)).anchor(0.5f, 0.5f)
                .position(latLng).title(latlng.address)
            // Earlier markers are never removed here, so repeated calls add more markers and move
            // the camera to the newest one at zoom 13.
            it.addMarker(markerOptions)
            markerOptions.title(latlng.address)
            it.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13f))
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                mapView.onDestroy()
                aMap?.clear()
                // Removing the observer stops later events from reaching a MapView that has
                // already been destroyed.
                source.lifecycle.removeObserver(this)
                release()
            }
            Lifecycle.Event.ON_PAUSE -> mapView.onPause()
            Lifecycle.Event.ON_RESUME -> {
                mapView.onResume()
            }
            else -> {
            }
        }
    }

    private fun release() {
    }
}
