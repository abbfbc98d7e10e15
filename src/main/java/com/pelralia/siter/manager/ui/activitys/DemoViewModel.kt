package com.pelralia.siter.manager.ui.activitys

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import location.LocationInfo
import location.LocationProvider
import location.LocationProxy
import app.client.main.core.inject.providers.CommonRepositoryProvider
import app.client.main.core.inject.providers.ProjectRepositoryProvider
import app.client.main.core.inject.providers.UserRepositoryProvider
import app.client.main.core.ui.activity.LocationInfoMapper
import com.pelralia.siter.manager.MyApplication
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.AddressData
import com.luck.picture.lib.entity.LocalMedia

class DemoViewModel : AbstractDIViewModel() {
    val userRepository by UserRepositoryProvider.provideLazy()
    val projectRepository by ProjectRepositoryProvider.provideLazy()
    val commonRepository by CommonRepositoryProvider.provideLazy()

    /**
     * Each view model instance creates and attaches its own provider.
     */
    private val locationProvider: LocationProvider = LocationProxy()

    var locationLiveData: LiveData<LocationInfo>
    val addressData = MutableLiveData<AddressData>()

    var stringData = MutableLiveData<String>()
    var mediaData = MutableLiveData<LocalMedia>()

    init {
        // Attaches to the application object rather than an activity, because the view model can
        // outlive activities that are recreated.
        locationProvider.attach(MyApplication.getInstance())
        // The mapper runs only while locationLiveData has an active observer. Updates with no
        // observer are mapped when one attaches.
        locationLiveData = Transformations.map(locationProvider.locationLiveData, LocationInfoMapper.INSTANCE)
    }

    companion object
}
