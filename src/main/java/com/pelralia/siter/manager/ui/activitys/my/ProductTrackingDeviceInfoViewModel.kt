package com.pelralia.siter.manager.ui.activitys.my

import androidx.lifecycle.MutableLiveData
import app.inject.providers.EntityEProvider
import app.address.service.AppApi
import app.common.util.AppPrefs
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.BusinessException
import com.pelralia.siter.manager.model.vo.ProductTrackingDetailData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches tracking detail for one device code on the IO dispatcher, sending the user's token, and
 * stores the result in detailLiveData. If the request fails with a BusinessException, its message
 * goes to message instead, and detailLiveData keeps its previous value.
 */
class ProductTrackingDeviceInfoViewModel : AbstractDIViewModel() {

    val userRepository: AppApi by EntityEProvider.instance

    val detailLiveData = MutableLiveData<ProductTrackingDetailData>()

    fun loadDetail(code: String) {
        launch {
            // Only BusinessException is caught here; any other exception leaves this block
            // uncaught.
            try {
                detailLiveData.value = withContext(Dispatchers.IO) {
                    userRepository.getProductTrackingDetail(AppPrefs.instance.token, code)
                }
            } catch (e: BusinessException) {
                message.value = e.message
            }
        }
    }
}
