/*
 * Loads one project audit detail. The repository call runs on the IO dispatcher, inside handle,
 * with the token from AppPrefs, and the result is published through detail, which the detail
 * activity observes.
 */
package com.pelralia.siter.manager.ui.activitys.my

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import app.inject.providers.EntityEProvider
import com.pelralia.siter.manager.model.vo.MineProjectAuditData
import com.pelralia.siter.manager.repository.UserRepository
import app.viewmodel.handle
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 项目审批详情页ViewModel
 *
 */
class ProjectAuditDetailActivityViewModel : AbstractDIViewModel() {

    val userRepository: UserRepository by EntityEProvider.lazyUserRepository()

    val detail = MutableLiveData<MineProjectAuditData>()

    /**
     * 加载详情
     */
    fun loadDetail(id: String) {
        handle {

            val request = withContext(Dispatchers.IO) {

                userRepository.getProjectAuditDetail(
                    AppPrefs.getToken(),
                    id
                )
            }

            // This uses setValue, so the line must run on the main thread; it runs after
            // withContext returns to handle's coroutine context.
            detail.value = request
        }
    }
}
