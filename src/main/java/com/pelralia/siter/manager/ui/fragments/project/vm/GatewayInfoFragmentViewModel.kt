/*
 * Loads details for a single gateway id and exposes them as LiveData. getInfo fetches them through
 * the lazily resolved project repository on the IO dispatcher, passing the stored token, and then
 * publishes the result to gatewayInfo.
 */
package com.pelralia.siter.manager.ui.fragments.project.vm

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.inject.providers.ProjectRepositoryProvider
import com.pelralia.siter.manager.model.vo.ProjectGatewayInfoData
import com.pelralia.siter.manager.repository.ProjectRepository
import app.common.util.AppPrefs
import app.viewmodel.handle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GatewayInfoFragmentViewModel : AbstractDIViewModel() {
    private val projectRepositoryLazy: Lazy<ProjectRepository> = ProjectRepositoryProvider.instance.getLazy()

    val projectRepository: ProjectRepository
        get() = projectRepositoryLazy.value

    private val gatewayInfo = MutableLiveData<ProjectGatewayInfoData>()

    fun getGatewayInfo(): MutableLiveData<ProjectGatewayInfoData> = gatewayInfo

    fun getInfo(gatewayId: String) {
        handle {
            val result = withContext(Dispatchers.IO) {
                projectRepository.getProjectGatewayInfo(
                        AppPrefs.instance.getToken(),
                        gatewayId
                )
            }
            // Each call overwrites gatewayInfo, so with overlapping calls for different ids the
            // one that finishes last wins.
            gatewayInfo.value = result
        }
    }
}
