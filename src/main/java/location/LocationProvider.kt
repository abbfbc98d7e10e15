/*
 * Implementations post each location result to a shared MutableLiveData, which callers observe
 * instead of receiving callbacks.
 */
package location

import android.content.Context

import androidx.lifecycle.MutableLiveData

/**
 * 定位接口：每次定位结果都发到 locationInfoLiveData。initLocation 后才能 startLocation。
 */
interface LocationProvider {

    val locationInfoLiveData: MutableLiveData<LocationInfo>

    fun initLocation(context: Context)

    fun startLocation()
}
