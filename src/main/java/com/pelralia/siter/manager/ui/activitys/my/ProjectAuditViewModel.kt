/*
 * Fetches the audit counts for the stored token and exposes them through auditCount. The network
 * call runs on the IO dispatcher inside handle(false), and observers receive the result.
 */
package com.pelralia.siter.manager.ui.activitys.my

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import app.inject.providers.EntityEProvider
import com.pelralia.siter.manager.model.vo.AuditCountData
import com.pelralia.siter.manager.repository.UserRepository
import app.viewmodel.handle
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 项目审批ViewModel
 *
 */
class ProjectAuditViewModel : AbstractDIViewModel() {

    private val userRepository: UserRepository by EntityEProvider.lazyUserRepository()

    val auditCount = MutableLiveData<AuditCountData>()

    fun loadAuditCount() {
        handle(false) {

            // The withContext result is assigned with setValue after switching back, so each
            // successful load replaces the previous count.
            auditCount.value = withContext(Dispatchers.IO) {
                userRepository.getAuditCount(
                    AppPrefs.getToken()
                )
            }
        }
    }
}
