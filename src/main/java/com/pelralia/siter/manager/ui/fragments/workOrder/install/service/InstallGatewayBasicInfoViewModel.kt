/*
 * Fetches the details of one project gateway from the project repository, passing the token stored
 * in the app preferences. The result is published through the gatewayInfo LiveData for observers
 * to render.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.service

import androidx.lifecycle.MutableLiveData
import app.common.util.AppPrefs
import com.pelralia.siter.manager.inject.providers.OrderRepositoryProvider
import com.pelralia.siter.manager.inject.providers.ProjectRepositoryProvider
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.ProjectGatewayInfoData
import com.pelralia.siter.manager.repository.OrderRepository
import com.pelralia.siter.manager.repository.ProjectRepository

class InstallGatewayBasicInfoViewModel : AbstractDIViewModel() {

    var gatewayInfo = MutableLiveData<ProjectGatewayInfoData>()
    val errorMessage = MutableLiveData<String>()

    /**
     * Both repositories are obtained through the provider's delegate rather than built by this
     * view model.
     */
    private val orderRepository: OrderRepository by OrderRepositoryProvider.instance.getLazy()
    val projectRepository: ProjectRepository by ProjectRepositoryProvider.instance.getLazy()

    fun loadGatewayInfo(gatewayId: String) {
        launch {
            // The assignment runs inside the base class's launch block, so gatewayInfo only
            // changes after getProjectGatewayInfo has returned a value.
            gatewayInfo.value = projectRepository.getProjectGatewayInfo(AppPrefs.instance.token, gatewayId)
        }
    }
}
