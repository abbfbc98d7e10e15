/*
 * Fetches the project page counts for the stored token into pageCount inside the base view model's
 * launch, and sends any failure's message to message instead.
 */
package com.pelralia.siter.manager.ui.fragments.project.vm

import androidx.lifecycle.MutableLiveData
import app.inject.providers.EntityDProvider
import com.pelralia.siter.manager.repository.ProjectRepository
import app.common.util.AppPrefs as AppFlags
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.ProjectPageCountData

class ProjectViewModel:AbstractDIViewModel() {

    private val projectRepository: ProjectRepository by EntityDProvider.instance.getLazy()
    val pageCount = MutableLiveData<ProjectPageCountData?>()

    fun getCount(){
        launch {
            try {
                pageCount.value = projectRepository.getProjectPageCount(AppFlags.instance.getToken())
            }catch (e:Exception){
                // Only the exception text is passed on; pageCount keeps its previous value when
                // the request fails.
                message.value = e.message
            }
        }
    }

}
