package app.address.service

import app.mqtt.OrderApi as OrderService
import app.net.provider.DeviceServiceProvider

import com.pelralia.http.base.BaseRepository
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
 * Implements OrderApi by forwarding each call to OrderService with its arguments unchanged.
 * Nothing here validates, retries or caches, so empty or malformed strings reach the service as
 * given.
 */
class OrderRepositoryImpl : BaseRepository(), OrderApi {

    companion object

    /**
     * Comes from DeviceServiceProvider's delegate. Every method in this class goes through this
     * one property.
     */
    val service: OrderService by DeviceServiceProvider.lazyService()

    /**
     * Four methods return List<CommonResp> from different service calls: getDeviceModels,
     * getGatewayOptions, getSiteOptions and getPowerEnums. Pick the method by the service call it
     * makes, not by its name.
     */
    override suspend fun getCommonList(token: String, deviceId: String): BaseResponse<List<CommonResp>> = service.getDeviceModels(token, deviceId)

    /**
     * Four count methods share the List<OrderNumResp> shape. This one reads inspect counts; the
     * others read install, maintenance and repair counts.
     */
    override suspend fun getOrderNums(token: String, projectId: String): BaseResponse<List<OrderNumResp>> = service.getInspectOrderCount(token, projectId)

    override suspend fun confirmOrder(token: String, id: String): BaseResponse<String> = service.acceptInstallOrder(token, id)

    /**
     * Three methods return OrderDetailDeviceResp. They come from the child, direct and gateway
     * device detail calls respectively.
     */
    override suspend fun getOrderDeviceDetail(token: String, id: String): BaseResponse<OrderDetailDeviceResp> = service.getChildDeviceDetail(token, id)

    /**
     * The effect is that of service.deleteMaintenanceOrder, so check that call before relying on
     * what finishOrder suggests.
     */
    override suspend fun finishOrder(token: String, id: String): BaseResponse<String> = service.deleteMaintenanceOrder(token, id)

    override suspend fun getOrderDeviceInfo(token: String, id: String): BaseResponse<OrderDetailDeviceResp> = service.getDirectDeviceDetail(token, id)

    override suspend fun startOrder(token: String, id: String): BaseResponse<String> = service.signInMaintenanceOrder(token, id)

    /**
     * The effect is that of service.deleteRepairOrder. The taskId argument goes in as that call's
     * id.
     */
    override suspend fun pauseOrder(token: String, taskId: String): BaseResponse<String> = service.deleteRepairOrder(token, taskId)

    /**
     * The deviceId argument goes to service.deleteInspectOrder unchanged.
     */
    override suspend fun cancelOrderTask(token: String, deviceId: String): BaseResponse<String> = service.deleteInspectOrder(token, deviceId)

    /**
     * getRepairDeviceByOrder returns the same type through a different service call.
     */
    override suspend fun getRepairDeviceInfo(token: String, deviceId: String): BaseResponse<RepairDeviceInfoResp> = service.getRepairDeviceInfoById(token, deviceId)

    override suspend fun getOrderDeviceRecord(token: String, keyword: String): BaseResponse<OrderDetailDeviceResp> = service.getGatewayDeviceDetail(token, keyword)

    override suspend fun getInstallDetail(token: String, id: String): BaseResponse<OrderDetailInstallResp> = service.getInstallOrderDetail(token, id)

    override suspend fun resetOrder(token: String, addrId: String): BaseResponse<String> = service.signInRepairOrder(token, addrId)

    override suspend fun getCommonRecords(token: String, type: String): BaseResponse<List<CommonResp>> = service.getGatewayOptions(token, type)

    /**
     * The status argument fills the second slot of acceptRepairOrder.
     */
    override suspend fun updateOrderState(token: String, status: String): BaseResponse<String> = service.acceptRepairOrder(token, status)

    override suspend fun applyInstallVerify(token: String, id: String): BaseResponse<String> = service.applyInstallVerify(token, id)

    override suspend fun submitOrder(token: String, id: String): BaseResponse<String> = service.signInInstallOrder(token, id)

    /**
     * This method takes no token argument, unlike most methods here. Page and size are forwarded
     * without range checks.
     */
    override suspend fun getMaintenanceOrders(
        areaId: String,
        sceneId: String,
        page: Int,
        size: Int,
        id: String, ): BaseResponse<OrderListResp<OrderInfoMaintenanceResp>> = service.getMaintenanceOrderPage(areaId, sceneId, page, size, id)

    /**
     * All twenty parameters are Strings passed by position. Reordering either this signature or
     * addChildInstallOrder still compiles but silently shifts values into the wrong fields.
     */
    override suspend fun saveOrderDetail(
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
        id3: String, ): BaseResponse<String> = service.addChildInstallOrder(
        id,
        idValue,
        contactId,
        idName1,
        importValue,
        areaValue,
        idName2,
        address,
        level,
        id1,
        time,
        name1,
        name2,
        recordType,
        idArg2,
        name3,
        remark,
        vendorId,
        id2,
        id3
    )

    /**
     * Nineteen Strings are passed by position, with token in the fourth slot rather than the
     * first. The order must match addInstallOrder exactly, because a swap will not fail to
     * compile.
     */
    override suspend fun saveOrderDraft(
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
        note: String, ): BaseResponse<String> = service.addInstallOrder(
        draftJson,
        image,
        remark,
        token,
        weight,
        packageArg1,
        packageType,
        packageArg2,
        volume,
        cargoName,
        receiverPhone,
        senderPhone,
        receiverName,
        senderName,
        outerId,
        recordType,
        feeType,
        createdAt,
        note
    )

    /**
     * Eighteen Strings are passed by position to addSingleInstallOrder. The sender, receiver and
     * shipper fields are interleaved, so keep each in its slot.
     */
    override suspend fun saveSingleOrderDraft(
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
        note: String, ): BaseResponse<String> = service.addSingleInstallOrder(
        taskId,
        scanTime,
        shipperPhone,
        goodSize,
        limitSize,
        time,
        senderName,
        receiverPhone,
        photoExtra,
        goodWeight,
        senderPhone,
        photoUrl,
        limitWeight,
        receiverName,
        cargoName,
        shipperName,
        recordType,
        note
    )

    /**
     * Thirteen positional Strings are passed to editChildDevice. The response is SimpleResp, not a
     * bare String.
     */
    override suspend fun addOrderRecord(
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
        orderId: String, ): BaseResponse<SimpleResp> = service.editChildDevice(
        deviceType,
        id,
        modelId,
        operator,
        code,
        batch,
        date,
        serial,
        authCode,
        remark,
        name,
        status,
        orderId
    )

    /**
     * Twelve positional Strings are passed to editDirectDevice. The id and id1 parameters are
     * distinct slots.
     */
    override suspend fun addOrderItem(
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
        id1: String, ): BaseResponse<SimpleResp> = service.editDirectDevice(
        id,
        uploadType,
        income,
        base,
        location,
        authCode,
        modelName,
        model,
        name,
        status,
        code,
        id1
    )

    /**
     * lon is in the second slot and lat in the eighth. They are not adjacent, so a swap would
     * misplace coordinates without any error.
     */
    override suspend fun addOrderLine(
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
        entityId: String, ): BaseResponse<SimpleResp> = service.editGatewayDevice(
        buildingName,
        lon,
        uploadType,
        id,
        locationType,
        name,
        deviceType,
        lat,
        areaName,
        floorName,
        entityId
    )

    /**
     * The body is typed Any, so callers receive no typed payload.
     */
    override suspend fun submitOrderData(
        id: String,
        floorId: String,
        taskJson: String,
        cabinetType: String,
        engineerId: String,
        repeatType: String, ): BaseResponse<Any> = service.createInspectOrder(id, floorId, taskJson, cabinetType, engineerId, repeatType)

    /**
     * The second argument of createRepairOrder is fixed to "app". Callers cannot set it, and the
     * remaining values shift one slot right.
     */
    override suspend fun submitOrderForm(
        id: String,
        item: String,
        food: String,
        itemPrice: String,
        itemCount: String, ): BaseResponse<Any> = service.createRepairOrder(id, "app", item, food, itemPrice, itemCount)

    override suspend fun getInstallOrders(
        areaId: String,
        sceneId: String,
        page: Int,
        size: Int,
        id: String, ): BaseResponse<OrderListResp<OrderInfoInstallResp>> = service.getInstallOrderPage(areaId, sceneId, page, size, id)

    /**
     * This method takes no token. It forwards to replaceRepairDevice in the same order.
     */
    override suspend fun updateOrderInfo(
        state: String,
        count: String,
        id2: String,
        id: String,
        remark: String,
        time: String, ): BaseResponse<String> = service.replaceRepairDevice(state, count, id2, id, remark, time)

    override suspend fun reviewOrder(
        token: String,
        orderId: String,
        status: String,
        remark: String,
        id: String, ): BaseResponse<String> = service.maintenanceSite(token, orderId, status, remark, id)

    override suspend fun assignOrder(
        token: String,
        id: String,
        engineerId: String,
        remark: String, ): BaseResponse<String> = service.applyInspectVerify(token, id, engineerId, remark)

    override suspend fun sendOrderResult(
        token: String,
        orderId: String,
        extra: String, ): BaseResponse<OrderSendResultResp> = service.assignMaintenanceOrder(token, orderId, extra)

    override suspend fun getCommonBatch(token: String): BaseResponse<List<CommonResp>> = service.getSiteOptions(token)

    /**
     * This returns a plain List rather than OrderListResp, so callers get no paging wrapper
     * despite passing page and size.
     */
    override suspend fun getConnectionDevices(
        token: String,
        id: String, page: Int,
        size: Int,
        vendorId: String, ): BaseResponse<List<OrderConnectionDeviceListResp>> = service.getInstallDirectDeviceList(token, id, page, size, vendorId)

    override suspend fun checkOrder(
        token: String,
        value: String,
        orderId: String,
        mode: String,
        remark: String, ): BaseResponse<String> = service.inspectSite(token, value, orderId, mode, remark)

    override suspend fun verifyOrder(
        token: String,
        level: String,
        orderId: String,
        remark: String, ): BaseResponse<String> = service.appraiseInspectOrder(token, level, orderId, remark)

    override suspend fun getCommonByKey(
        token: String,
        key: String,
        type: String, ): BaseResponse<List<CommonResp>> = service.getPowerEnums(token, key, type)

    override suspend fun getInspectDetail(token: String, orderId: String): BaseResponse<OrderDetailInspectResp> = service.getInspectOrderDetail(token, orderId)

    override suspend fun getRepairOrders(
        areaId: String,
        sceneId: String,
        page: Int,
        size: Int,
        power: String, ): BaseResponse<OrderListResp<OrderInfoRepairResp>> = service.getRepairOrderPage(areaId, sceneId, page, size, power)

    /**
     * The body is typed Any, like submitOrderData.
     */
    override suspend fun syncOrderData(
        fee: String,
        id: String,
        count: String,
        typeId: String,
        addr: String,
        levelId: String, ): BaseResponse<Any> = service.createMaintenanceOrder(fee, id, count, typeId, addr, levelId)

    override suspend fun syncOrderStatus(
        token: String,
        longitude: String,
        latitude: String,
        orderId: String, ): BaseResponse<String> = service.repairOrder(token, longitude, latitude, orderId)

    override suspend fun getEngineers(
        token: String,
        projectId: String,
        orderId: String, ): BaseResponse<List<EngineerInfoResp>> = service.getEngineers(token, projectId, orderId)

    /**
     * The effect is that of service.acceptMaintenanceOrder.
     */
    override suspend fun deleteOrder(
        token: String,
        categoryId: String): BaseResponse<String> = service.acceptMaintenanceOrder(token, categoryId)

    /**
     * This returns the OrderListResp wrapper, unlike getConnectionDevices.
     */
    override suspend fun getGatewayOrders(
        token: String,
        id: String, page: Int,
        size: Int,
        locationId: String, ): BaseResponse<OrderListResp<OrderGatewayListResp>> = service.getInstallGatewayList(token, id, page, size, locationId)

    /**
     * The gatewayId and deviceId arguments fill the second and third slots of rejectInspectOrder.
     */
    override suspend fun bindOrderGateway(
        token: String,
        gatewayId: String,
        deviceId: String, ): BaseResponse<String> = service.rejectInspectOrder(token, gatewayId, deviceId)

    override suspend fun unbindOrderGateway(token: String, gatewayId: String): BaseResponse<String> = service.acceptInspectOrder(token, gatewayId)

    override suspend fun getInspectOrders(
        token: String,
        orderId: String,
        page: Int,
        size: Int,
        category: String, ): BaseResponse<OrderListResp<OrderInfoInspectResp>> = service.getInspectOrderPage(token, orderId, page, size, category)

    override suspend fun closeOrder(
        token: String,
        feedback: String,
        rating: String,
        status: String, ): BaseResponse<String> = service.appraiseRepairOrder(token, feedback, rating, status)

    override suspend fun dispatchOrder(
        token: String,
        locationId: String,
        id: String, ): BaseResponse<OrderSendResultResp> = service.assignRepairOrder(token, locationId, id)

    override suspend fun markOrderSeen(
        token: String,
        id: String,
        longitude: String,
        latitude: String, ): BaseResponse<String> = service.signInInspectOrder(token, id, longitude, latitude)

    override suspend fun markOrderReady(
        token: String,
        processId: String,
        id: String, ): BaseResponse<String> = service.verifyMaintenanceOrder(token, processId, id)

    override suspend fun markOrderDone(
        token: String,
        orderId: String, ): BaseResponse<String> = service.applyMaintenanceVerify(token, orderId)

    override suspend fun approveOrder(
        token: String,
        remark: String,
        status: String,
        id: String, ): BaseResponse<String> = service.verifyRepairOrder(token, remark, status, id)

    /**
     * This method takes no token. The appVersion argument sits in the second slot.
     */
    override suspend fun rejectOrder(
        id: String,
        appVersion: String,
        reason: String, ): BaseResponse<String> = service.appraiseMaintenanceOrder(id, appVersion, reason)

    override suspend fun archiveOrder(
        token: String,
        osVersion: String,
        type: String,
        id: String, ): BaseResponse<String> = service.appraiseInstallOrder(token, osVersion, type, id)

    override suspend fun getDevicePreset(
        name: String,
        resultType: String,
        id: String, ): BaseResponse<DevicePresetInfoResp> = service.getPresetDeviceInfo(name, resultType, id)

    override suspend fun hideOrder(
        token: String,
        projectId: String,
        id: String, ): BaseResponse<String> = service.rejectRepairOrder(token, projectId, id)

    /**
     * This method takes no token. The address, photo and userId arguments go straight to
     * rejectInstallOrder.
     */
    override suspend fun restoreOrder(
        address: String,
        photo: String,
        userId: String, ): BaseResponse<String> = service.rejectInstallOrder(address, photo, userId)

    override suspend fun getOrderNumList(token: String, projectId: String): BaseResponse<List<OrderNumResp>> = service.getInstallOrderCount(token, projectId)

    override suspend fun forwardOrder(
        token: String,
        name: String,
        phoneId: String, ): BaseResponse<OrderSendResultResp> = service.assignInspectOrder(token, name, phoneId)

    override suspend fun getOrderNumsByType(token: String, phone: String): BaseResponse<List<OrderNumResp>> = service.getMaintenanceOrderCount(token, phone)

    /**
     * This method takes no token. The call is forwarded to verifyInstallOrder.
     */
    override suspend fun transferOrder(
        orderId: String,
        verifyCode: String,
        params: String, ): BaseResponse<String> = service.verifyInstallOrder(orderId, verifyCode, params)

    override suspend fun recallOrder(
        token: String,
        vendorId: String,
        id: String, ): BaseResponse<String> = service.recallInstallOrder(token, vendorId, id)

    /**
     * The body is typed Any and comes from sendInstallCode.
     */
    override suspend fun getOrderStatus(token: String, status: String): BaseResponse<Any> = service.sendInstallCode(token, status)

    override suspend fun resendOrder(
        token: String,
        optCode: String,
        orderId: String, ): BaseResponse<OrderSendResultResp> = service.assignInstallOrder(token, optCode, orderId)

    override suspend fun getRepairDeviceByOrder(token: String, category: String): BaseResponse<RepairDeviceInfoResp> = service.getRepairDeviceInfo(token, category)

    override suspend fun escalateOrder(
        token: String,
        type: String,
        id: String, ): BaseResponse<String> = service.verifyInspectOrder(token, type, id)

    override suspend fun getOrderNumSummary(token: String, phoneNumber: String): BaseResponse<List<OrderNumResp>> = service.getRepairOrderCount(token, phoneNumber)

    /**
     * This method takes no token. The silent and key arguments go to unbindInstallDevice in order.
     */
    override suspend fun duplicateOrder(
        silent: String,
        key: String, ): BaseResponse<String> = service.unbindInstallDevice(silent, key)

    override suspend fun getMaintenanceDetail(token: String, channel: String): BaseResponse<OrderDetailMaintenanceResp> = service.getMaintenanceOrderDetail(token, channel)

    override suspend fun getRepairDetail(token: String, orderId: String): BaseResponse<OrderDetailRepairResp> = service.getRepairOrderDetail(token, orderId)

    /**
     * This reads install statistics through OrderService, not through OverviewRepositoryImpl.
     */
    override suspend fun getOverviewInfos(token: String, projectId: String): BaseResponse<List<OverviewInfoResp>> = service.getInstallStatistics(token, projectId)
}
