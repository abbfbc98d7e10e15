// Stand-in for the AMap location SDK's AMapLocationClient. The served SDK (com.amap.api:location)
// runs under Robolectric but finds its fix by sending the cell and Wi-Fi scan to its own positioning
// service, so here it never gets one (error 13). This stand-in takes the fix from Android's
// LocationManager (GPS, else network), as the device gives it; with no address service here, the
// address is the position as text ("latitude,longitude"). Without the location permission or any
// enabled provider it answers at once with an error location at 0, 0, as the SDK does. Fixes reach
// the listener on the main thread.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private LocationListener updates;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission");
            return;
        }
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            fail(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "location is off");
            return;
        }
        updates = new LocationListener() {
            @Override
            public void onLocationChanged(Location fix) {
                if (option.isOnceLocation()) {
                    stopLocation();
                }
                deliver(withAddress(fix));
            }
        };
        manager.requestLocationUpdates(provider, 0L, 0f, updates, Looper.getMainLooper());
    }

    public void stopLocation() {
        if (updates != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(updates);
            updates = null;
        }
    }

    private AMapLocation withAddress(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        location.setAddress(fix.getLatitude() + "," + fix.getLongitude());
        return location;
    }

    private void fail(int code, String info) {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        main.post(() -> deliver(location));
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
