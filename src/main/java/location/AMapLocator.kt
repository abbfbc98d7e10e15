/*
 * Wraps an AMap location client. initLocation builds the client, sets its address language from
 * the stored app setting and attaches a listener that posts fixes into the shared LiveData.
 * startLocation needs initLocation first.
 */
package location

import android.content.Context

import androidx.lifecycle.MutableLiveData

import app.common.util.AppPrefs

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

class AMapLocator(
        override val locationInfoLiveData: MutableLiveData<LocationInfo>
) : LocationProvider {

    lateinit var aMapLocationClient: AMapLocationClient

    override fun initLocation(context: Context) {

        // 代表选择中文还是英文
        val geoLanguage = if (AppPrefs.instance.language == "en")
            AMapLocationClientOption.GeoLanguage.EN
        else
            AMapLocationClientOption.GeoLanguage.ZH

        aMapLocationClient = AMapLocationClient(context)
        val option = AMapLocationClientOption().apply {
            setGeoLanguage(geoLanguage)
            setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)
        }
        aMapLocationClient.setLocationOption(option)
        aMapLocationClient.setLocationListener(LocationChangeListener(this))
    }

    fun stopLocation(){
        aMapLocationClient.stopLocation()
    }

    override fun startLocation() { // 在这里写请求定位的代码
        // Any running request is stopped first, so each call starts a fresh one.
        stopLocation()
        aMapLocationClient.startLocation()
    }
}
