/*
 * Fetches the project audit list for a requested type with the stored login token and publishes it
 * through audits, replacing any earlier list.
 */
package com.pelralia.siter.manager.ui.fragments.my

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.inject.providers.UserRepositoryProvider
import com.pelralia.siter.manager.model.vo.MineProjectAuditData
import com.pelralia.siter.manager.repository.UserRepository
import app.common.util.AppPrefs
import app.viewmodel.handle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @Description: 项目审核
 */
class ProjectAuditViewModel : AbstractDIViewModel() {

    /**
     * Resolved from the provider on first use.
     */
    val userRepository by UserRepositoryProvider.instance.getLazy<UserRepository>()

    val audits = MutableLiveData<List<MineProjectAuditData>>()

    fun listAudit(type: String) {
        handle {
            // Load on the IO dispatcher, publish the result on the calling dispatcher
            val result = withContext(Dispatchers.IO) {
                userRepository.getProjectAuditList(AppPrefs.instance.token, type)
            }
            // Assigning value directly works only on the main thread, so this relies on handle's
            // block resuming there after withContext.
            audits.value = result
        }
    }
}
