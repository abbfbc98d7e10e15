/*
 * Wraps a Google MapView behind MapBinder. bindMapView stores the view and asks for the GoogleMap
 * asynchronously when the Play services check passes. When the context is a LifecycleOwner, it
 * also registers this object as an observer, so lifecycle events then drive the MapView through
 * onStateChanged. ON_CREATE falls into the empty branch there, so the MapView only gets its create
 * call through onCreate. moveToLocation only acts once onMapReady has set googleMap.
 */
package com.pelralia.siter.manager.repository.map

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.common.util.Logger
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMaps : MapBinder, LifecycleEventObserver, OnMapReadyCallback {

    companion object

    /**
     * Because this is lateinit, onCreate and the lifecycle callbacks throw
     * UninitializedPropertyAccessException if they run before bindMapView.
     */
    private lateinit var mapView: MapView

    /**
     * Stays null until onMapReady, and stays null for good when the availability check fails,
     * because getMapAsync is then never called.
     */
    private var googleMap: GoogleMap? = null

    override fun bindMapView(context: Context, view: View) {
        // Any view other than a MapView fails here, before any state is stored or any observer is
        // added.
        if (view !is MapView) throw IllegalArgumentException(
            "【view is not a google map view】 \n 检查gradle配置，确定Apps.kt（app/src/main/java/com/pelralia/siter/manager/Apps.kt） # isInternation 返回false"
        )
        this.mapView = view
        // the map is only requested when the availability check returns 0
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context).takeIf { it == 0 }?.run { mapView.getMapAsync(this@GoogleMaps) }
        //LifecycleOwner
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
    }

    fun release() {

    }

    override fun onCreate(bundle: Bundle?) {
        mapView.onCreate(bundle)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        googleMap?.a(8f)
    }

    override fun moveToLocation(latlng: MapPoint) {

        val realLatLng = LatLng(29.91746, 116.396481)

        // When the map is not ready yet, the elvis branch only logs and no marker is placed.
        googleMap?.let {
            it.addMarker(
                MarkerOptions().position(realLatLng).title(latlng.label())
            )
            it.moveCamera(CameraUpdateFactory.newLatLng(realLatLng))
        } ?: run {
            Logger.debug("GoogleMap", "GoogleMap has not ready")
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> mapView.onResume()
            Lifecycle.Event.ON_PAUSE -> mapView.onPause()
            // The observer removes itself on destroy, so the lifecycle no longer calls back into
            // this object.
            Lifecycle.Event.ON_DESTROY -> {
                mapView.onDestroy()
                googleMap?.clear()
                source.lifecycle.removeObserver(this);
                release()
            }
            else -> {
            }
        }
    }
}
