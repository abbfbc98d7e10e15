/*
 * Fetches the command list for a set of devices and publishes it through the commands LiveData.
 * The ids are joined into one comma-separated string and sent to the repository together with the
 * stored token, on the IO dispatcher.
 */
package com.pelralia.siter.manager.ui.activitys.project

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.di.AbstractDIViewModel
import app.inject.providers.EntityDProvider
import com.pelralia.siter.manager.model.vo.ProjectCommandData
import com.pelralia.siter.manager.repository.ProjectRepository
import app.viewmodel.handle
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommandActivityViewModel : AbstractDIViewModel() {

    private val repository: ProjectRepository by EntityDProvider.instance.lazy()

    val loading = MutableLiveData<Boolean>()

    val commands = MutableLiveData<List<ProjectCommandData>>()

    fun loadCommands(deviceIds: List<String>) {
        handle {
            commands.value = withContext(Dispatchers.IO) {
                // Comma-separated device ids
                val searchIds = if (deviceIds.isEmpty()) {
                    ""
                } else {
                    // An empty accumulator is replaced rather than joined, so ["a","b","c"] gives
                    // "a,b,c" and ["","b"] gives "b".
                    deviceIds.reduce { acc, s -> if (acc.isEmpty()) s else "$acc,$s" }
                }
                repository.getProjectCommands(AppPrefs.instance.token, searchIds)
            }
        }
    }
}
