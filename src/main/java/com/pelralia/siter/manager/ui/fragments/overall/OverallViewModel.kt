/*
 * Loads the overview project list for the saved token through a repository that is created lazily,
 * and exposes the projects and any failure text as LiveData. fetchProjectList runs the request
 * inside launch. On success it rebuilds the shared projects list in place, and on failure it
 * writes a message to errorMessage instead.
 */
package com.pelralia.siter.manager.ui.fragments.overall

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.vo.OverviewProjectData
import app.common.util.AppPrefs

class OverallViewModel : AbstractDIViewModel() {
    /**
     * The list starts empty and is changed in place, so observers get this same list instance back
     * after every fetch.
     */
    private var projects = MutableLiveData<MutableList<OverviewProjectData>>(arrayListOf())
    private val errorMessage = MutableLiveData<String?>()

    /**
     * The repository is created on the first call to getOverviewRepository, not when the view
     * model is built.
     */
    private val overviewRepositoryLazy = RepositoryProvider.lazyOverviewRepository()

    @JvmName("projectsLiveData")
    fun getProjects() = projects

    fun getOverviewRepository() = overviewRepositoryLazy.value

    @JvmName("errorMessageLiveData")
    fun getErrorMessage() = errorMessage

    fun fetchProjectList() {
        launch {
            val response = getOverviewRepository().getOverviewProjects(AppPrefs.getToken(), null)
            when {
                response.success -> {
                    // Clearing first means a second fetch replaces the list rather than appending
                    // to it. A null data field leaves the list empty.
                    projects.value?.clear()
                    response.data?.let { projectResps ->
                        projectResps.forEach { projectResp ->
                            projects.value?.add(OverviewProjectData(projectResp)!!)
                        }
                    }
                    // Posting the same list again is what notifies observers, because the in-place
                    // edits above do not.
                    projects.postValue(projects.value)
                }
                // A failure sets errorMessage synchronously with value, not with postValue. Codes
                // other than 103 show the response's msg, and a null msg becomes the text null.
                !response.success -> {
                    // code 103 means the token has expired
                    errorMessage.value = if (response.code == 103) "token过期" else response.msg.toString()
                }
            }
        }
    }

}
