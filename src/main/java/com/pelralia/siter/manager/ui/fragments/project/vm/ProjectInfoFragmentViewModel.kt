/*
 * Loads one project's info, statistics and notifier list and exposes each through its own
 * LiveData. getInfo switches to the IO dispatcher, calls the repository once per dataset with the
 * token from AppPrefs, and posts each result to its LiveData as it arrives. The three internal
 * getters hand back the same mutable instances that getInfo writes to.
 */
package com.pelralia.siter.manager.ui.fragments.project.vm

import androidx.lifecycle.MutableLiveData
import app.common.util.AppPrefs
import app.common.util.TraceLog
import app.inject.providers.EntityDProvider
import app.viewmodel.handle
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.ProjectInfoData
import com.pelralia.siter.manager.model.vo.ProjectNotifierData
import com.pelralia.siter.manager.model.vo.ProjectStatisticsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class ProjectInfoFragmentViewModel : AbstractDIViewModel() {

    private val infoData = MutableLiveData<ProjectInfoData>()
    private val statisticsData = MutableLiveData<List<ProjectStatisticsData>>()
    private val notifiers = MutableLiveData<List<ProjectNotifierData>>()

    val projectRepository by EntityDProvider.instance.projectRepository()

    /**
     * Returns the mutable holder itself, not a read-only view, so callers that can see it could
     * also post to it.
     */
    internal fun getInfoData() =
        infoData
    internal fun getStatistics() =
        statisticsData
    internal fun getNotifiers() =
        notifiers

    fun getInfo(projectId: String) {
        handle {
            TraceLog.logCoroutine("项目+ start ...")
            withContext(Dispatchers.IO) {
                // If a request throws, its await rethrows here, so the later requests are skipped
                // and the end log line is not reached.
                supervisorScope {
                    // The three requests run one after another; each is awaited before the next starts.
                    async {
                        // postValue is used because this runs on an IO thread, where setValue may
                        // not be called.
                        getInfoData()
                            .postValue(
                                projectRepository.getProjectInfo(
                                    AppPrefs.instance.getToken(),
                                    projectId))
                    }.await()

                    async {
                        getStatistics()
                            .postValue(
                                projectRepository.getProjectStatistics(
                                    AppPrefs.instance.getToken(), projectId))
                    }.await()

                    async {
                        getNotifiers()
                            .postValue(
                                projectRepository.getProjectNotifiers(
                                    AppPrefs.instance.getToken(), projectId, Int.MAX_VALUE, 1))
                    }.await()

                }
            }
            TraceLog.logCoroutine("项目+ end ...")
        }
    }
}
