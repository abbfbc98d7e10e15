package app.address.service

import com.pelralia.http.base.BaseResponse
import com.pelralia.siter.manager.model.response.CommonResp
import com.pelralia.siter.manager.model.response.DevicePresetInfoResp
import com.pelralia.siter.manager.model.response.EngineerInfoResp
import com.pelralia.siter.manager.model.response.OrderConnectionDeviceListResp
import com.pelralia.siter.manager.model.response.OrderDetailDeviceResp
import com.pelralia.siter.manager.model.response.OrderDetailInspectResp
import com.pelralia.siter.manager.model.response.OrderDetailInstallResp
import com.pelralia.siter.manager.model.response.OrderDetailMaintenanceResp
import com.pelralia.siter.manager.model.response.OrderDetailRepairResp
import com.pelralia.siter.manager.model.response.OrderGatewayListResp
import com.pelralia.siter.manager.model.response.OrderInfoInspectResp
import com.pelralia.siter.manager.model.response.OrderInfoInstallResp
import com.pelralia.siter.manager.model.response.OrderInfoMaintenanceResp
import com.pelralia.siter.manager.model.response.OrderInfoRepairResp
import com.pelralia.siter.manager.model.response.OrderListResp
import com.pelralia.siter.manager.model.response.OrderNumResp
import com.pelralia.siter.manager.model.response.OrderSendResultResp
import com.pelralia.siter.manager.model.response.OverviewInfoResp
import com.pelralia.siter.manager.model.response.RepairDeviceInfoResp
import com.pelralia.siter.manager.model.response.SimpleResp

/**
 * 订单服务接口
 * 提供订单管理相关功能
 */
interface OrderApi {
    suspend fun getCommonList(token: String, deviceId: String): BaseResponse<List<CommonResp>>
    suspend fun getOrderNums(token: String, projectId: String): BaseResponse<List<OrderNumResp>>
    suspend fun confirmOrder(token: String, id: String): BaseResponse<String>
    suspend fun getOrderDeviceDetail(token: String, id: String): BaseResponse<OrderDetailDeviceResp>
    suspend fun finishOrder(token: String, id: String): BaseResponse<String>
    suspend fun getOrderDeviceInfo(token: String, id: String): BaseResponse<OrderDetailDeviceResp>
    suspend fun startOrder(token: String, id: String): BaseResponse<String>
    suspend fun pauseOrder(token: String, taskId: String): BaseResponse<String>
    suspend fun cancelOrderTask(token: String, deviceId: String): BaseResponse<String>
    suspend fun getRepairDeviceInfo(
        token: String,
        deviceId: String
    ): BaseResponse<RepairDeviceInfoResp>
    suspend fun getOrderDeviceRecord(
        token: String,
        keyword: String
    ): BaseResponse<OrderDetailDeviceResp>
    suspend fun getInstallDetail(token: String, id: String): BaseResponse<OrderDetailInstallResp>
    suspend fun resetOrder(token: String, addrId: String): BaseResponse<String>
    suspend fun getCommonRecords(token: String, type: String): BaseResponse<List<CommonResp>>
    suspend fun updateOrderState(token: String, status: String): BaseResponse<String>
    suspend fun applyInstallVerify(token: String, id: String): BaseResponse<String>
    suspend fun submitOrder(token: String, id: String): BaseResponse<String>
    suspend fun getMaintenanceOrders(
        areaId: String,
        sceneId: String,
        page: Int,
        size: Int,
        id: String
    ): BaseResponse<OrderListResp<OrderInfoMaintenanceResp>>
    suspend fun saveOrderDetail(
        id: String,
        idValue: String,
        contactId: String,
        idName1: String,
        importValue: String,
        areaValue: String,
        idName2: String,
        address: String,
        level: String,
        id1: String,
        time: String,
        name1: String,
        name2: String,
        recordType: String,
        idArg2: String,
        name3: String,
        remark: String,
        vendorId: String,
        id2: String,
        id3: String
    ): BaseResponse<String>
    suspend fun saveOrderDraft(
        draftJson: String,
        image: String,
        remark: String,
        token: String,
        weight: String,
        packageArg1: String,
        packageType: String,
        packageArg2: String,
        volume: String,
        cargoName: String,
        receiverPhone: String,
        senderPhone: String,
        receiverName: String,
        senderName: String,
        outerId: String,
        recordType: String,
        feeType: String,
        createdAt: String,
        note: String
    ): BaseResponse<String>
    suspend fun saveSingleOrderDraft(
        taskId: String,
        scanTime: String,
        shipperPhone: String,
        goodSize: String,
        limitSize: String,
        time: String,
        senderName: String,
        receiverPhone: String,
        photoExtra: String,
        goodWeight: String,
        senderPhone: String,
        photoUrl: String,
        limitWeight: String,
        receiverName: String,
        cargoName: String,
        shipperName: String,
        recordType: String,
        note: String
    ): BaseResponse<String>
    suspend fun addOrderRecord(
        deviceType: String,
        id: String,
        modelId: String,
        operator: String,
        code: String,
        batch: String,
        date: String,
        serial: String,
        authCode: String,
        remark: String,
        name: String,
        status: String,
        orderId: String
    ): BaseResponse<SimpleResp>
    suspend fun addOrderItem(
        id: String,
        uploadType: String,
        income: String,
        base: String,
        location: String,
        authCode: String,
        modelName: String,
        model: String,
        name: String,
        status: String,
        code: String,
        id1: String
    ): BaseResponse<SimpleResp>
    suspend fun addOrderLine(
        buildingName: String,
        lon: String,
        uploadType: String,
        id: String,
        locationType: String,
        name: String,
        deviceType: String,
        lat: String,
        areaName: String,
        floorName: String,
        entityId: String
    ): BaseResponse<SimpleResp>
    suspend fun submitOrderData(
        id: String,
        floorId: String,
        taskJson: String,
        cabinetType: String,
        engineerId: String,
        repeatType: String
    ): BaseResponse<Any>
    suspend fun submitOrderForm(
        id: String,
        item: String,
        food: String,
        itemPrice: String,
        itemCount: String
    ): BaseResponse<Any>
    suspend fun getInstallOrders(
        areaId: String,
        sceneId: String,
        page: Int,
        size: Int,
        id: String
    ): BaseResponse<OrderListResp<OrderInfoInstallResp>>
    suspend fun updateOrderInfo(
        state: String,
        count: String,
        id2: String,
        id: String,
        remark: String,
        time: String
    ): BaseResponse<String>
    suspend fun reviewOrder(
        token: String,
        orderId: String,
        status: String,
        remark: String,
        id: String
    ): BaseResponse<String>
    suspend fun assignOrder(
        token: String,
        id: String,
        engineerId: String,
        remark: String
    ): BaseResponse<String>
    suspend fun sendOrderResult(
        token: String,
        orderId: String,
        extra: String
    ): BaseResponse<OrderSendResultResp>
    suspend fun getCommonBatch(token: String): BaseResponse<List<CommonResp>>
    suspend fun getConnectionDevices(
        token: String,
        id: String,
        page: Int,
        size: Int,
        vendorId: String
    ): BaseResponse<List<OrderConnectionDeviceListResp>>
    suspend fun checkOrder(
        token: String,
        value: String,
        orderId: String,
        mode: String,
        remark: String
    ): BaseResponse<String>
    suspend fun verifyOrder(
        token: String,
        level: String,
        orderId: String,
        remark: String
    ): BaseResponse<String>
    suspend fun getCommonByKey(
        token: String,
        key: String,
        type: String
    ): BaseResponse<List<CommonResp>>
    suspend fun getInspectDetail(
        token: String,
        orderId: String
    ): BaseResponse<OrderDetailInspectResp>
    suspend fun getRepairOrders(
        areaId: String,
        sceneId: String,
        page: Int,
        size: Int,
        power: String
    ): BaseResponse<OrderListResp<OrderInfoRepairResp>>
    suspend fun syncOrderData(
        fee: String,
        id: String,
        count: String,
        typeId: String,
        addr: String,
        levelId: String
    ): BaseResponse<Any>
    suspend fun syncOrderStatus(
        token: String,
        longitude: String,
        latitude: String,
        orderId: String
    ): BaseResponse<String>
    suspend fun getEngineers(
        token: String,
        projectId: String,
        orderId: String
    ): BaseResponse<List<EngineerInfoResp>>
    suspend fun deleteOrder(token: String, categoryId: String): BaseResponse<String>
    suspend fun getGatewayOrders(
        token: String,
        id: String,
        page: Int,
        size: Int,
        locationId: String
    ): BaseResponse<OrderListResp<OrderGatewayListResp>>
    suspend fun bindOrderGateway(
        token: String,
        gatewayId: String,
        deviceId: String
    ): BaseResponse<String>
    suspend fun unbindOrderGateway(token: String, gatewayId: String): BaseResponse<String>
    suspend fun getInspectOrders(
        token: String,
        orderId: String,
        page: Int,
        size: Int,
        category: String
    ): BaseResponse<OrderListResp<OrderInfoInspectResp>>
    suspend fun closeOrder(
        token: String,
        feedback: String,
        rating: String,
        status: String
    ): BaseResponse<String>
    suspend fun dispatchOrder(
        token: String,
        locationId: String,
        id: String
    ): BaseResponse<OrderSendResultResp>
    suspend fun markOrderSeen(
        token: String,
        id: String,
        longitude: String,
        latitude: String
    ): BaseResponse<String>
    suspend fun markOrderReady(token: String, processId: String, id: String): BaseResponse<String>
    suspend fun markOrderDone(token: String, orderId: String): BaseResponse<String>
    suspend fun approveOrder(
        token: String,
        remark: String,
        status: String,
        id: String
    ): BaseResponse<String>
    suspend fun rejectOrder(id: String, appVersion: String, reason: String): BaseResponse<String>
    suspend fun archiveOrder(
        token: String,
        osVersion: String,
        type: String,
        id: String
    ): BaseResponse<String>
    suspend fun getDevicePreset(
        name: String,
        resultType: String,
        id: String
    ): BaseResponse<DevicePresetInfoResp>
    suspend fun hideOrder(token: String, projectId: String, id: String): BaseResponse<String>
    suspend fun restoreOrder(address: String, photo: String, userId: String): BaseResponse<String>
    suspend fun getOrderNumList(token: String, projectId: String): BaseResponse<List<OrderNumResp>>
    suspend fun forwardOrder(
        token: String,
        name: String,
        phoneId: String
    ): BaseResponse<OrderSendResultResp>
    suspend fun getOrderNumsByType(token: String, phone: String): BaseResponse<List<OrderNumResp>>
    suspend fun transferOrder(
        orderId: String,
        verifyCode: String,
        params: String
    ): BaseResponse<String>
    suspend fun recallOrder(token: String, vendorId: String, id: String): BaseResponse<String>
    suspend fun getOrderStatus(token: String, status: String): BaseResponse<Any>
    suspend fun resendOrder(
        token: String,
        optCode: String,
        orderId: String
    ): BaseResponse<OrderSendResultResp>
    suspend fun getRepairDeviceByOrder(
        token: String,
        category: String
    ): BaseResponse<RepairDeviceInfoResp>
    suspend fun escalateOrder(token: String, type: String, id: String): BaseResponse<String>
    suspend fun getOrderNumSummary(
        token: String,
        phoneNumber: String
    ): BaseResponse<List<OrderNumResp>>
    suspend fun duplicateOrder(silent: String, key: String): BaseResponse<String>
    suspend fun getMaintenanceDetail(
        token: String,
        channel: String
    ): BaseResponse<OrderDetailMaintenanceResp>
    suspend fun getRepairDetail(token: String, orderId: String): BaseResponse<OrderDetailRepairResp>
    suspend fun getOverviewInfos(
        token: String,
        projectId: String
    ): BaseResponse<List<OverviewInfoResp>>
}
