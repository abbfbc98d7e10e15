/*
 * Loads the overview list for a project using the stored token, converts each response item to
 * OverviewInfoData and republishes the list. Failed responses fill messages instead.
 */
package com.pelralia.siter.manager.ui.fragments.overall

import androidx.lifecycle.MutableLiveData
import com.pelralia.http.base.BaseResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.inject.providers.OverviewRepositoryProvider
import com.pelralia.siter.manager.model.response.OverviewInfoResp
import com.pelralia.siter.manager.model.vo.OverviewInfoData
import com.pelralia.siter.manager.repository.OverviewRepository
import app.common.util.AppPrefs

/**
 * @Description: 总览
 */
class OverallOverallViewModel : AbstractDIViewModel() {

    /**
     * One list object is cleared, refilled and reposted on each success rather than being
     * replaced.
     */
    var overviews = MutableLiveData<MutableList<OverviewInfoData>>(ArrayList())
    val messages = MutableLiveData<String>()

    val overviewRepository by OverviewRepositoryProvider.instance.getLazy<OverviewRepository>()

    fun loadOverview(projectId: String?) {
        launch {
            val response: BaseResponse<MutableList<OverviewInfoResp>> = overviewRepository.getOverviewInfoList(AppPrefs.instance.token,projectId)

            if (response.success) {
                overviews.value?.clear()
                response.data.forEach {
                    overviews.value?.add(OverviewInfoData(it)!!)
                }
                // In-place edits do not notify observers, so the list is posted again.
                overviews.postValue(overviews.value)
            } else if (!response.success) {
                // Code 103 gives a fixed token-expired text, and any other failure shows the
                // server's msg.
                messages.value = if (response.code == 103) "token过期" else "${response.msg}"
            }
        }
    }

}
