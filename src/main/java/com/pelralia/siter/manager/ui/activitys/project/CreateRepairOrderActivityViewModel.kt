/*
 * Submits a repair order for a project on a background thread and publishes whether it succeeded
 * through LiveData for the screen to observe.
 */
package com.pelralia.siter.manager.ui.activitys.project

import androidx.lifecycle.MutableLiveData
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import app.viewmodel.handle
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.tryCatchApiAndBusinessExceptionForBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateRepairOrderActivityViewModel : AbstractDIViewModel() {

    /**
     * Resolved lazily, so the repository is looked up on first use.
     */
    val repository: OrderRepository by RepositoryProvider.instance.lazyApi()

    val createSuccess = MutableLiveData<Boolean>()



    fun createOder(projectId: String, code: String, remark: String) {
        handle {
            // The request runs on the IO dispatcher, and the wrapper reduces its outcome to the
            // Boolean stored below.
            val result = withContext(Dispatchers.IO) {
                // createRepairOrder takes remark before code, the reverse of this method's
                // parameter order.
                tryCatchApiAndBusinessExceptionForBoolean { repository.createRepairOrder(AppPrefs.instance.token, projectId, remark, code, "") }
            }
            // LiveData's value setter must run on the main thread, so the result is assigned after
            // leaving the IO block.
            createSuccess.value = result
        }
    }

}
