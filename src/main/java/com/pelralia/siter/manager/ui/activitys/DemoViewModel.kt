/*
 * Holds three repositories and the LiveData that the demo screen reads. At construction it starts
 * a LocationProxy with the application instance and exposes that provider's location stream as
 * locationLiveData through Transformations.map. The string, media and address holders start empty
 * and are only set from outside this class.
 */
package com.pelralia.siter.manager.ui.activitys

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import location.LocationInfo
import location.LocationProvider
import location.LocationProxy
import com.pelralia.siter.manager.inject.providers.CommonRepositoryProvider
import com.pelralia.siter.manager.inject.providers.ProjectRepositoryProvider
import com.pelralia.siter.manager.inject.providers.UserRepositoryProvider
import app.workorder.listeners.IdentityFunction
import com.pelralia.siter.manager.MyApplication
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.AddressData
import com.luck.picture.lib.entity.LocalMedia

class DemoViewModel : AbstractDIViewModel() {
    val userRepository by UserRepositoryProvider.provideLazy()
    val projectRepository by ProjectRepositoryProvider.provideLazy()
    val commonRepository by CommonRepositoryProvider.provideLazy()

    private val locationProvider: LocationProvider = LocationProxy()

    var locationLiveData: LiveData<LocationInfo>
    val addressData = MutableLiveData<AddressData>()

    var stringData = MutableLiveData<String>()
    var mediaData = MutableLiveData<LocalMedia>()

    /**
     * The provider is initialised before its LiveData is read and mapped. A mapped LiveData passes
     * on source values only while it has active observers.
     */
    init {
        locationProvider.initLocation(MyApplication.getInstance())
        locationLiveData = Transformations.map(locationProvider.locationInfoLiveData, IdentityFunction.INSTANCE)
    }

    companion object
}
