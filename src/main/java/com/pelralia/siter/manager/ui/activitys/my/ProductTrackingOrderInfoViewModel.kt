/*
 * Fetches a product tracking order detail with the stored user token and publishes it through the
 * detail LiveData, or puts a BusinessException's message into message.
 */
package com.pelralia.siter.manager.ui.activitys.my

import androidx.lifecycle.MutableLiveData
import app.address.service.AppApi
import app.common.util.AppPrefs
import app.inject.providers.EntityEProvider
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.BusinessException
import com.pelralia.siter.manager.model.vo.ProductTrackingOrderDetailData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductTrackingOrderInfoViewModel : AbstractDIViewModel() {
    /**
     * Resolved lazily, on first use inside loadDetail.
     */
    private val userRepository: AppApi by EntityEProvider.instance.getLazy()
    val detail = MutableLiveData<ProductTrackingOrderDetailData>()

    fun loadDetail(code: String, order:String) {
        launch {
            try {
                // The network call runs on the IO dispatcher, and the assignment happens after
                // withContext returns to the launching context.
                detail.value = withContext(Dispatchers.IO) {
                    userRepository.getProductTrackingOrderDetail(AppPrefs.instance.token, code, order)
                }
            } catch (e: BusinessException) {
                message.value = e.message
            }
        }
    }
}
