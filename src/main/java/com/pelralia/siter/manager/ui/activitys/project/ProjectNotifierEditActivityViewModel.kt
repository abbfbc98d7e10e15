/*
 * Sends notifier edit and delete requests on an IO thread and reports the results through
 * LiveData. Each call posts a loading state, calls the repository with the stored token, stores
 * the Boolean result, turns any exception into a message, and ends with a finish state.
 */
package com.pelralia.siter.manager.ui.activitys.project

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.util.AppPrefs
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.handleMessage
import com.pelralia.siter.manager.repository.ProjectRepository
import app.project.state.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProjectNotifierEditActivityViewModel : AbstractDIViewModel() {

    private val projectRepository: ProjectRepository by RepositoryProvider.provideProjectRepository()

    val editSuccess = MutableLiveData<Boolean>()
    val deleteSuccess = MutableLiveData<Boolean>()

    fun editNotifier(id: String, name: String, phone: String) {
        viewModelScope.launch {
            try {
                state.value = UiState.LoadingState()
                // withContext keeps the repository call off the main thread; execution resumes on
                // viewModelScope's main dispatcher, so setting value afterwards is allowed.
                val result = withContext(Dispatchers.IO) {
                    projectRepository.editNotifier(
                        AppPrefs.instance.getToken(),
                        id,
                        name,
                        phone
                    )
                }
                // Only set when no exception is thrown, so on failure observers get a message
                // instead of a false result.
                editSuccess.value = result
            } catch (e: Exception) {
                message.value = handleMessage(e)
            } finally {
                // The finally block clears loading after either success or error.
                state.value = UiState.FinishState()
            }
        }
    }

    fun deleteNotifier(id: String) {
        viewModelScope.launch {
            // Unlike in editNotifier, the loading state is set outside the try block.
            state.value = UiState.LoadingState()
            try {
                val result = withContext(Dispatchers.IO) {
                    projectRepository.deleteNotifier(
                        AppPrefs.instance.getToken(),
                        id
                    )
                }
                deleteSuccess.value = result
            } catch (e: Exception) {
                message.value = handleMessage(e)
            } finally {
                state.value = UiState.FinishState()
            }
        }
    }

}
