/*
 * Fetches project applications matching a name into projectApplyList and submits a chosen set,
 * posting the repository's result to applySuccess. Each call reads the stored token, runs the
 * repository on the IO dispatcher, then writes the LiveData once that work returns, all inside
 * ViewModelActions.handle.
 */
package com.pelralia.siter.manager.ui.activitys.project

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.vo.ProjectApplyData
import com.pelralia.siter.manager.repository.ProjectRepository
import app.common.util.AppPrefs
import app.viewmodel.ViewModelActions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectApplyActivityViewModel : AbstractDIViewModel() {

    val projectRepository: ProjectRepository by RepositoryProvider.projectRepository()

    val projectApplyList = MutableLiveData<List<ProjectApplyData>>()

    fun listApplyProject(projectName: String) {
        ViewModelActions.handle(this, false) {
            val localList = withContext(Dispatchers.IO) {
                projectRepository.getProjectApplies(
                    AppPrefs.instance.token,
                    projectName
                )
            }
            // Replaced wholesale on each call, so observers see only the latest search.
            projectApplyList.value = localList
        }
    }

    val applySuccess = MutableLiveData<Boolean>()

    fun applyProject(list: List<ProjectApplyData>) {
        ViewModelActions.handle(this) {
            val success = withContext(Dispatchers.IO) {
                projectRepository.receiveProjects(
                    AppPrefs.instance.token,
                    list.applyIds
                )
            }
            applySuccess.value = success
        }
    }

    // Comma-separated ids of the given applications, empty for an empty list.
    private val List<ProjectApplyData>.applyIds: String get() = if (isEmpty()) {
        ""
    } else {
        // Joins ids with commas, e.g. ids a7 and b9 give a7,b9; the isEmpty check drops a blank
        // leading id, so a blank id then b9 gives b9.
        map { it.id }.reduce { pre, cur ->
            if (pre.isEmpty()) cur else "$pre,$cur"
        }
    }

}
