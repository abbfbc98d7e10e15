/*
 * Runs two lookups for a code and publishes their results as LiveData for the screen to observe.
 * analysisCode sends the code to the address API and puts the returned string in codeResult.
 * loadDetail asks the app API for tracking details and puts them in detailData. Both calls read
 * the stored token, run on the IO dispatcher, and set the result back in the launching coroutine.
 */
package com.pelralia.siter.manager.ui.activitys.my

import androidx.lifecycle.MutableLiveData
import app.inject.providers.AddressApiProvider
import app.inject.providers.AppApiProvider
import app.address.service.AddressApi
import app.address.service.AppApi
import app.common.util.AppPrefs
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.BusinessException
import com.pelralia.siter.manager.model.vo.ProductTrackingDetailData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductTrackingViewModel : AbstractDIViewModel() {

    /**
     * Both repositories are resolved lazily through their providers, so neither is obtained until
     * the first request uses it.
     */
    private val userRepository:AppApi by AppApiProvider.instance.getLazy()
    private val commonRepository:AddressApi by AddressApiProvider.instance.getLazy()
    private val codeResult= MutableLiveData<String>()
    private val detailData= MutableLiveData<ProductTrackingDetailData>()

    fun analysisCode(code:String){
        launch {
            try {
                val result=withContext(Dispatchers.IO){
                    getCommonRepository().analyzeCode(AppPrefs.instance.getToken(),code)
                }
                getCodeResult().value=result
            }catch (e: BusinessException){
                message.value=e.message
            }
        }
    }

    fun loadDetail(code:String){
        launch {
            try {
                val result=withContext(Dispatchers.IO){
                    getUserRepository().getProductTrackingDetail(AppPrefs.instance.getToken(),code)
                }
                getDetailData().value=result
            }catch (e: BusinessException){
                message.value=e.message
            }
        }
    }

    /**
     * Java callers see this getter as codeResultLiveData, and the others below are renamed the
     * same way.
     */
    @JvmName("codeResultLiveData")
    fun getCodeResult():MutableLiveData<String>{
        return this.codeResult
    }

    @JvmName("commonRepositoryOf")
    fun getCommonRepository():AddressApi{
        return this.commonRepository
    }

    @JvmName("detailDataLiveData")
    fun getDetailData():MutableLiveData<ProductTrackingDetailData>{
        return this.detailData
    }

    @JvmName("userRepositoryOf")
    fun getUserRepository():AppApi{
        return this.userRepository
    }
}
