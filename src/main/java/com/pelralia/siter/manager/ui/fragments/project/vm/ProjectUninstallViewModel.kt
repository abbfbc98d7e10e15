/*
 * Pages through projects of a given state, optionally filtered by name, and unbinds a project on
 * request, publishing both results through LiveData. listProject keeps page and searchName between
 * calls. When a non-refresh call brings a different name, it empties the current list and restarts
 * at page one, then merges the fetched page into projects. unBindProject does not depend on the
 * paging state and only posts the repository's result.
 */
package com.pelralia.siter.manager.ui.fragments.project.vm

import androidx.lifecycle.MutableLiveData
import app.adapter.listener.pageToLoad
import app.adapter.listener.mergeList
import app.common.util.AppPrefs
import app.common.util.TraceLog
import app.common.util.nullIfEmpty
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import app.viewmodel.handle
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.enums.ProjectState
import com.pelralia.siter.manager.model.vo.ProjectData
import com.pelralia.siter.manager.repository.ProjectRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectUninstallViewModel : AbstractDIViewModel() {

    val projectRepository: ProjectRepository by RepositoryProvider.projectRepository()

    private val searchName = MutableLiveData<String>()

    val projects = MutableLiveData<MutableList<ProjectData>>()

    val unbindResult = MutableLiveData<Boolean>()

    var page: Int = 1
    var pageSize: Int = 10

    fun listProject(state: ProjectState, projectName: String, refresh: Boolean) {
        handle(false) {
            var nextPage = pageToLoad(page, refresh)
            // A new search term restarts paging from an empty list
            if (searchName.value != projectName && !refresh) {
                projects.value?.clear()
                // Overrides the pageToLoad result so a new term starts from its first page.
                nextPage = 1
                TraceLog.log("listProject", "search = $projectName")
            }
            // Stored on every call, refreshes included, so the next non-refresh call compares
            // against the latest term.
            searchName.value = projectName

            val list = withContext(Dispatchers.IO) {
                projectRepository.getProjects(
                    AppPrefs.token,
                    state.value,
                    nextPage, pageSize,
                    nullIfEmpty(projectName)
                )
            }
            // Set only after the fetch returns, so a throwing call doesn't advance paging.
            page = nextPage
            // Wrapped in a new mutable list because the search-change branch clears this list in
            // place.
            projects.value = mergeList(list, projects.value, refresh).toMutableList()
        }
    }

    fun unBindProject(projectId: String) {
        handle {
            val result = withContext(Dispatchers.IO) {
                projectRepository.unbindProject(AppPrefs.token, projectId)
            }
            // The value published is the result of unbindProject for this project.
            unbindResult.value = result
        }
    }
}
