/*
 * Computes the great-circle distance between two latitude/longitude points and finds which of
 * three fixed map apps are installed.
 */
package app.common.util

import android.content.Context
import android.content.pm.PackageManager
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Callers reach these as GeoUtils.distance and GeoUtils.getMapPackages.
 */
object GeoUtils {

    //计算距离
    private fun toRadians(d: Double): Double {
        return d * Math.PI / 180
    }

    private fun haversin(x: Double): Double {
        return sin(x / 2) * sin(x / 2)
    }

    /**
     * Haversine formula with Earth radius 6371 km, inputs in degrees, result in kilometres; e.g.
     * (0,0) to (1,0): a = 0.017453 rad, haversin(a) ≈ 7.615e-5, sqrt ≈ 0.0087265, asin ≈
     * 0.0087266, times 12742 ≈ 111.19 km.
     */
    fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val radLat1 = toRadians(lat1)
        val radLng1 = toRadians(lng1)
        val radLat2 = toRadians(lat2)
        val radLng2 = toRadians(lng2)
        val a = abs(radLat1 - radLat2)
        val b = abs(radLng1 - radLng2)
        return 2 * 6371.0 * asin(sqrt(haversin(a) + cos(radLat1) * cos(radLat2) * haversin(b)))
    }

    /**
     * Scans every installed package and keeps those that exactly match one of three package names,
     * in the order the package manager lists them; returns an empty list if none match.
     */
    fun getMapPackages(context: Context): List<String> {
        //百度地图（包名）：com.baidu.BaiduMap
        //高德地图（包名）：com.autonavi.minimap
        //腾讯地图（包名）：com.tencent.map
        val packageManager: PackageManager = context.packageManager
        val mapPackages: MutableList<String> = ArrayList()
        val packageInfos = packageManager.getInstalledPackages(0)
        if (packageInfos != null) {
            for (i in packageInfos.indices) {
                val packageName = packageInfos[i].packageName
                if (packageName.equals("com.baidu.BaiduMap")) {
                    mapPackages.add(packageName)
                } else if (packageName.equals("com.autonavi.minimap")) {
                    mapPackages.add(packageName)
                } else if (packageName.equals("com.tencent.map")) {
                    mapPackages.add(packageName)
                }
            }
        }
        return mapPackages
    }
}
