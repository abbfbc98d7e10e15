/*
 * Loads a project's overview reports and deletes single reports through the overview repository,
 * passing the saved token on each call. Results reach the screen only through LiveData: dataList
 * for the list, deletePosition for a removed row and errorMessage for failures.
 */
package com.pelralia.siter.manager.ui.fragments.overall

import androidx.lifecycle.MutableLiveData
import app.response.handleResponse as fold
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import com.pelralia.siter.manager.model.vo.OverviewReportData
import com.pelralia.siter.manager.repository.OverviewRepository
import app.common.util.AppPrefs

class OverallReportViewModel : AbstractDIViewModel()  {
    var dataList = MutableLiveData<MutableList<OverviewReportData>>(mutableListOf())
    val overviewRepository by RepositoryProvider.lazyRepository<OverviewRepository>()
    var deletePosition = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()

    fun getList(projectId:String?){
        launch {
            val resp = overviewRepository.getOverviewReports(AppPrefs.instance.token,projectId)
            if( resp.success){
                // The same list instance is cleared, refilled and posted again, so observers are
                // notified even though the reference is unchanged; if resp.data is null, an empty
                // list is posted.
                dataList.value?.clear()
                resp.data?.forEach {
                    dataList.value?.add(OverviewReportData(it)!!)
                }
                dataList.postValue(dataList.value)

            }else{
                errorMessage.setValue(if(resp.code == 103)"token过期" else resp.msg.toString())
            }
        }
    }

    fun delete(code:String,position:Int){
        launch {
            var response = overviewRepository.removeAlarm(AppPrefs.instance.token,code)
            response.fold(
                {
                    // Only the row position is sent back, so the list itself is not changed here
                    // and the observer has to remove that row.
                    deletePosition.setValue(position)
                },{
                    errorMessage.setValue(if(response.code == 103)"token过期" else response.msg.toString())
                }
            )

        }
    }
}
