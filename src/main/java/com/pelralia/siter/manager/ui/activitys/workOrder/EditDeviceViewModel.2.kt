package com.pelralia.siter.manager.ui.activitys.workOrder

import androidx.lifecycle.MutableLiveData
import app.response.handleResponse
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.inject.providers.CommonRepositoryProvider
import com.pelralia.siter.manager.inject.providers.OrderRepositoryProvider
import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.model.vo.ImageData
import com.pelralia.siter.manager.model.vo.OrderDetailDeviceData
import com.pelralia.siter.manager.repository.CommonRepository
import com.pelralia.siter.manager.repository.OrderRepository
import app.common.util.AppPrefs
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditDeviceViewModel : AbstractDIViewModel() {
  val deviceDetail = MutableLiveData<OrderDetailDeviceData>()
  /**
   * Starts as an empty list, so the edit calls have image ids to join before any upload, and
   * uploads only ever add to it.
   */
  val imageList = MutableLiveData<List<ImageData>>(mutableListOf())
  val localMediaList: MutableLiveData<List<LocalMedia>> = MutableLiveData(mutableListOf())

  val commonDataList = MutableLiveData<List<CommonData>>(mutableListOf())

  val submitSuccess = MutableLiveData<Boolean>()
  val message = MutableLiveData<String>()

  val orderRepository: OrderRepository by OrderRepositoryProvider.instance.provide()
  val commonRepository: CommonRepository by CommonRepositoryProvider.instance.provide()

  // Joins the ids of the uploaded images with commas.
  private fun joinImageIds(list: List<ImageData>): String {
    var ids = ""
    if (list.size > 0) {
      for (image in list) {
        ids = ids + image.id + ","
      }
      // Drops the comma left after the last id: ids 3 and 7 build "3,7," and end as "3,7". An
      // empty list skips this, so it returns "" and the substring never gets a negative end.
      ids = ids.substring(0, ids.length - 1)
    }
    return ids
  }

  fun editSub(
    deviceId: String,
    name: String,
    gatewayId: String,
    roomNo: String,
    installCountry: String,
    installProvince: String,
    installCity: String,
    installRegion: String,
    installAddress: String,
    notifier: String?
  ) {
    launch {
      val response = withContext(Dispatchers.IO) {
        orderRepository.updateOrderItem(
          AppPrefs.instance.getToken(),
          deviceId,
          name,
          joinImageIds(imageList.value!!),
          gatewayId,
          roomNo,
          installCountry,
          installProvince,
          installCity,
          installRegion,
          installAddress,
          notifier
        )
      }
      response.handleResponse(onSuccess = {
        submitSuccess.value = true
      }, onError = {
        message.value = response.msg
      })
    }
  }

  fun editConnection(
    deviceId: String,
    name: String,
    roomNo: String,
    installCountry: String,
    installProvince: String,
    installCity: String,
    installRegion: String,
    installAddress: String,
    notifier: String?
  ) {
    launch {
      val response = withContext(Dispatchers.IO) {
        // Same update as editSub, except the gateway argument is always null.
        orderRepository.updateOrderItem(
          AppPrefs.instance.getToken(),
          deviceId,
          name,
          joinImageIds(imageList.value!!),
          null,
          roomNo,
          installCountry,
          installProvince,
          installCity,
          installRegion,
          installAddress,
          notifier
        )
      }
      response.handleResponse(onSuccess = {
        submitSuccess.value = true
      }, onError = {
        message.value = response.msg
      })
    }
  }

  fun getSubDetail(id: String) {
    launch {
      val response = withContext(Dispatchers.IO) {
        orderRepository.getOrderItemDetail(
          token = AppPrefs.instance.getToken(),
          id = id
        )
      }
      // deviceDetail changes only on success. Failures go to message and leave the last detail in
      // place.
      response.handleResponse(onSuccess = {
        deviceDetail.value = response.data
      }, onError = {
        message.value = response.msg
      })
    }
  }

  /**
   * Same request and result handling as getSubDetail.
   */
  fun getConnectDetail(id: String) {
    launch {
      val response = withContext(Dispatchers.IO) {
        orderRepository.getOrderItemDetail(
          token = AppPrefs.instance.getToken(),
          id = id
        )
      }
      response.handleResponse(onSuccess = {
        deviceDetail.value = response.data
      }, onError = {
        message.value = response.msg
      })
    }
  }

  fun upLoad(list: List<LocalMedia>) {
    launch {
      val response = withContext(Dispatchers.IO) {
        commonRepository.uploadImages(
          token = AppPrefs.instance.getToken(),
          files = list
        )
      }
      // New uploads are appended after the images already held, so earlier ones stay in the joined
      // id string. A null data list adds nothing.
      response.handleResponse(onSuccess = {
        imageList.value = imageList.value.orEmpty() + response.data.orEmpty()
      }, onError = {
        message.value = response.msg
      })
    }
  }

  fun getGatewayList(projectId: String) {
    launch {
      val response = withContext(Dispatchers.IO) {
        commonRepository.getGatewayList(
          token = AppPrefs.instance.getToken(),
          id = projectId
        )
      }
      // Publishes whatever the repository returns, with no success or error branch.
      this@EditDeviceViewModel.commonDataList.value = response
    }
  }
}
