/*
 * Implements the order repository interface by handing each call to one network service. That
 * service is the app.mqtt OrderApi, imported under the alias OrderService, so the unaliased
 * OrderApi in the class header is this package's own interface. Most methods pass their arguments
 * through in the same order and return the service's BaseResponse untouched, often under a
 * different endpoint name; for example, dispatchOrder reaches assignRepairOrder. A few do more:
 * createRepairOrder supplies a fixed argument, devicePreset and getOrderItemDetail rebuild the
 * response around wrapper data, and updateOrderItem picks one of two edit endpoints. The class
 * keeps no state besides the service reference.
 */
package app.address.service

import app.mqtt.OrderApi as OrderService
import app.common.util.AppPrefs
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
import com.pelralia.siter.manager.model.vo.DevicePresetInfoData
import com.pelralia.siter.manager.model.vo.OrderDetailDeviceData

/**
 * Every override is a suspend function that awaits exactly one service call and returns its
 * result, so suspension, threading and failures all come from that call.
 */
class OrderRepositoryImpl : BaseRepository(), OrderApi {

    /**
     * Declared without a body, so it adds no members; it only gives the class a companion object.
     */
    companion object

    /**
     * Every method in this class calls through this one property; its value comes from the
     * delegate that DeviceServiceProvider.lazyService() supplies, typed as the app.mqtt OrderApi
     * through the import alias.
     */
    val service: OrderService by DeviceServiceProvider.lazyService()

    /**
     * The project id goes through as given; the list of CommonResp entries is exactly what the
     * service returns.
     */
    override suspend fun getDeviceModels(token: String?, projectId: String?): BaseResponse<List<CommonResp>> = service.getDeviceModels(token, projectId)

    /**
     * Reaches the inspect count endpoint, whatever the generic name suggests. getOrderNumList,
     * getOrderNumsByType and getOrderNumSummary reach the install, maintenance and repair counts,
     * all typed List<OrderNumResp>, and each passes its second argument by position whatever it is
     * named.
     */
    override suspend fun getOrderNums(token: String?, projectId: String?): BaseResponse<List<OrderNumResp>> = service.getInspectOrderCount(token, projectId)

    /**
     * Only the token and order id are sent; the String body is returned as the service gives it.
     */
    override suspend fun acceptInstallOrder(token: String?, id: String?): BaseResponse<String> = service.acceptInstallOrder(token, id)

    /**
     * Reads the child-device detail endpoint; getOrderItemDetail calls the same endpoint but wraps
     * the data in OrderDetailDeviceData.
     */
    override suspend fun getOrderDeviceDetail(token: String?, id: String?): BaseResponse<OrderDetailDeviceResp> = service.getChildDeviceDetail(token, id)

    /**
     * The effect is that of service.deleteMaintenanceOrder.
     */
    override suspend fun deleteMaintenanceOrder(token: String?, id: String?): BaseResponse<String> = service.deleteMaintenanceOrder(token, id)

    /**
     * Despite the generic name, this reaches the directly connected device detail endpoint,
     * returning the same OrderDetailDeviceResp type as the child and gateway variants.
     */
    override suspend fun getOrderDeviceInfo(token: String?, id: String?): BaseResponse<OrderDetailDeviceResp> = service.getDirectDeviceDetail(token, id)

    /**
     * The install, repair and inspect sign-ins share this two-argument shape of token plus one id.
     */
    override suspend fun signInMaintenanceOrder(token: String?, id: String?): BaseResponse<String> = service.signInMaintenanceOrder(token, id)

    /**
     * The task id is forwarded as the second argument; no conversion or lookup happens here.
     */
    override suspend fun deleteRepairOrder(token: String?, taskId: String?): BaseResponse<String> = service.deleteRepairOrder(token, taskId)

    /**
     * The device id is sent as the only value besides the token, in second position.
     */
    override suspend fun deleteInspectOrder(token: String?, deviceId: String?): BaseResponse<String> = service.deleteInspectOrder(token, deviceId)

    /**
     * getRepairDeviceInfoByCode returns the same type through a different service call.
     */
    override suspend fun getRepairDeviceInfo(token: String?, deviceId: String?): BaseResponse<RepairDeviceInfoResp> = service.getRepairDeviceInfoById(token, deviceId)

    /**
     * Reaches the gateway device detail endpoint with the keyword as second argument. It is the
     * third source of OrderDetailDeviceResp, next to the child and direct ones.
     */
    override suspend fun getOrderDeviceRecord(token: String?, keyword: String?): BaseResponse<OrderDetailDeviceResp> = service.getGatewayDeviceDetail(token, keyword)

    /**
     * getInspectDetail, getMaintenanceDetail and getRepairDetail are the matching reads for the
     * other order types, each with its own response type.
     */
    override suspend fun getInstallDetail(token: String?, id: String?): BaseResponse<OrderDetailInstallResp> = service.getInstallOrderDetail(token, id)

    override suspend fun signInRepairOrder(token: String?, addrId: String?): BaseResponse<String> = service.signInRepairOrder(token, addrId)

    /**
     * Gateway choices selected by type; like the other option lists here, it returns CommonResp
     * entries.
     */
    override suspend fun getGatewayOptions(token: String?, type: String?): BaseResponse<List<CommonResp>> = service.getGatewayOptions(token, type)

    /**
     * The status argument is forwarded as is; its meaning is decided by the service.
     */
    override suspend fun acceptRepairOrder(token: String?, status: String?): BaseResponse<String> = service.acceptRepairOrder(token, status)

    /**
     * Sends only the order id, while verifyInstallOrder also sends a verify value.
     */
    override suspend fun applyInstallVerify(token: String?, id: String?): BaseResponse<String> = service.applyInstallVerify(token, id)

    override suspend fun signInInstallOrder(token: String?, id: String?): BaseResponse<String> = service.signInInstallOrder(token, id)

    /**
     * Paged list: pageNum and pageSize go through as plain Ints with no bounds check here, so 0 or
     * negative values reach the service unchanged. Status and projectName are passed alongside
     * without checks.
     */
    override suspend fun getMaintenanceOrders(
        token: String?,
        status: String?,
        pageNum: Int,
        pageSize: Int,
        projectName: String?, ): BaseResponse<OrderListResp<OrderInfoMaintenanceResp>> = service.getMaintenanceOrderPage(token, status, pageNum, pageSize, projectName)

    /**
     * Twenty nullable Strings are forwarded by position. Because they all share one type, a
     * reordering still compiles. addChildDevice calls this same endpoint with differently named
     * arguments.
     */
    override suspend fun addChildInstallOrder(
        id: String?,
        idValue: String?,
        contactId: String?,
        idName1: String?,
        importValue: String?,
        areaValue: String?,
        idName2: String?,
        address: String?,
        level: String?,
        id1: String?,
        time: String?,
        name1: String?,
        name2: String?,
        recordType: String?,
        idArg2: String?,
        name3: String?,
        remark: String?,
        vendorId: String?,
        id2: String?,
        id3: String?, ): BaseResponse<String> = service.addChildInstallOrder(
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
     * Nineteen Strings are passed by position to addSingleInstallOrder, in the order the caller
     * gives them (session token, code, address fields … notifier); the parameter names here do
     * not describe the values. A swap will not fail to compile.
     */
    override suspend fun addSingleInstallOrder(
        draftJson: String?,
        image: String?,
        remark: String?,
        token: String?,
        weight: String?,
        packageArg1: String?,
        packageType: String?,
        packageArg2: String?,
        volume: String?,
        cargoName: String?,
        receiverPhone: String?,
        senderPhone: String?,
        receiverName: String?,
        senderName: String?,
        outerId: String?,
        recordType: String?,
        feeType: String?,
        createdAt: String?,
        note: String?, ): BaseResponse<String> = service.addSingleInstallOrder(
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
     * Thirteen positional Strings go to the child-device edit endpoint; updateOrderItem also calls
     * it, filling the slots from its own parameters.
     */
    override suspend fun editChildDevice(
        deviceType: String?,
        id: String?,
        modelId: String?,
        operator: String?,
        code: String?,
        batch: String?,
        date: String?,
        serial: String?,
        authCode: String?,
        remark: String?,
        name: String?,
        status: String?,
        orderId: String?, ): BaseResponse<SimpleResp> = service.editChildDevice(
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
     * Twelve positional Strings go to the direct-device edit endpoint, which is also reached from
     * the else branch of updateOrderItem.
     */
    override suspend fun editDirectDevice(
        id: String?,
        uploadType: String?,
        income: String?,
        base: String?,
        location: String?,
        authCode: String?,
        modelName: String?,
        model: String?,
        name: String?,
        status: String?,
        code: String?,
        id1: String?, ): BaseResponse<SimpleResp> = service.editDirectDevice(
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
     * Eleven positional Strings; lon and lat travel as text, so any number formatting is left to
     * the caller.
     */
    override suspend fun editGatewayDevice(
        buildingName: String?,
        lon: String?,
        uploadType: String?,
        id: String?,
        locationType: String?,
        name: String?,
        deviceType: String?,
        lat: String?,
        areaName: String?,
        floorName: String?,
        entityId: String?, ): BaseResponse<SimpleResp> = service.editGatewayDevice(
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
     * The body is typed Any, so callers must cast it or ignore it; taskJson is passed as an opaque
     * String.
     */
    override suspend fun createInspectOrder(
        id: String?,
        floorId: String?,
        taskJson: String?,
        cabinetType: String?,
        engineerId: String?,
        repeatType: String?, ): BaseResponse<Any> = service.createInspectOrder(id, floorId, taskJson, cabinetType, engineerId, repeatType)

    /**
     * The literal "app" fills the service's second slot, so callers give five values and the
     * service receives six. For example, createRepairOrder("7", a, b, c, d) becomes
     * service.createRepairOrder("7", "app", a, b, c, d).
     */
    override suspend fun createRepairOrder(
        id: String?,
        item: String?,
        food: String?,
        itemPrice: String?,
        itemCount: String?, ): BaseResponse<Any> = service.createRepairOrder(id, "app", item, food, itemPrice, itemCount)

    /**
     * Same paging shape as getMaintenanceOrders, sent to the install page endpoint.
     */
    override suspend fun getInstallOrders(
        token: String?,
        status: String?,
        pageNum: Int,
        pageSize: Int,
        projectName: String?, ): BaseResponse<OrderListResp<OrderInfoInstallResp>> = service.getInstallOrderPage(token, status, pageNum, pageSize, projectName)

    /**
     * Unlike most calls here, this one takes no token argument; all six values go straight through
     * in order.
     */
    override suspend fun replaceRepairDevice(
        state: String?,
        count: String?,
        id2: String?,
        id: String?,
        remark: String?,
        time: String?, ): BaseResponse<String> = service.replaceRepairDevice(state, count, id2, id, remark, time)

    /**
     * The five values go through unchanged, with the token first and the remark not checked for
     * null or empty.
     */
    override suspend fun maintenanceSite(
        token: String?,
        orderId: String?,
        status: String?,
        remark: String?,
        id: String?, ): BaseResponse<String> = service.maintenanceSite(token, orderId, status, remark, id)

    /**
     * The engineer id and remark are passed as given; no check on either happens here.
     */
    override suspend fun applyInspectVerify(
        token: String?,
        id: String?,
        engineerId: String?,
        remark: String?, ): BaseResponse<String> = service.applyInspectVerify(token, id, engineerId, remark)

    /**
     * This is one of four assign calls returning OrderSendResultResp. dispatchOrder, forwardOrder
     * and resendOrder reach the repair, inspect and install assign endpoints under other names.
     */
    override suspend fun assignMaintenanceOrder(
        token: String?,
        orderId: String?,
        extra: String?, ): BaseResponse<OrderSendResultResp> = service.assignMaintenanceOrder(token, orderId, extra)

    /**
     * codes is a single String, so any list encoding is up to the caller.
     */
    override suspend fun getSiteOptions(token: String?, projectId: String?, codes: String?): BaseResponse<List<CommonResp>> = service.getSiteOptions(token, projectId, codes)

    /**
     * Reads the install direct-device list, paged by page and size. Unlike the order pages, the
     * body is a plain List rather than OrderListResp.
     */
    override suspend fun getConnectionDevices(
        token: String?,
        id: String?, page: Int,
        size: Int,
        vendorId: String?, ): BaseResponse<List<OrderConnectionDeviceListResp>> = service.getInstallDirectDeviceList(token, id, page, size, vendorId)

    /**
     * Five Strings go through in the same order, with the token first.
     */
    override suspend fun inspectSite(
        token: String?,
        value: String?,
        orderId: String?,
        mode: String?,
        remark: String?, ): BaseResponse<String> = service.inspectSite(token, value, orderId, mode, remark)

    /**
     * The level is a String, so no numeric range is checked here.
     */
    override suspend fun appraiseInspectOrder(
        token: String?,
        level: String?,
        orderId: String?,
        remark: String?, ): BaseResponse<String> = service.appraiseInspectOrder(token, level, orderId, remark)

    /**
     * Only the token is sent; no project or type argument goes with it.
     */
    override suspend fun getPowerEnums(token: String?): BaseResponse<List<CommonResp>> = service.getPowerEnums(token)

    override suspend fun getInspectDetail(token: String?, orderId: String?): BaseResponse<OrderDetailInspectResp> = service.getInspectOrderDetail(token, orderId)

    /**
     * Repair order page, with the same paging shape and the same lack of bounds checks as the
     * other three order lists.
     */
    override suspend fun getRepairOrders(
        token: String?,
        status: String?,
        pageNum: Int,
        pageSize: Int,
        projectName: String?, ): BaseResponse<OrderListResp<OrderInfoRepairResp>> = service.getRepairOrderPage(token, status, pageNum, pageSize, projectName)

    /**
     * The body is typed Any, like createInspectOrder.
     */
    override suspend fun createMaintenanceOrder(
        token: String?,
        projectId: String?,
        remark: String?,
        engineers: String?,
        deviceModel: String?,
        siteIds: String?, ): BaseResponse<Any> = service.createMaintenanceOrder(token, projectId, remark, engineers, deviceModel, siteIds)

    /**
     * Coordinates are sent as Strings, in longitude then latitude order, before the order id.
     */
    override suspend fun repairOrder(
        token: String?,
        longitude: String?,
        latitude: String?,
        orderId: String?, ): BaseResponse<String> = service.repairOrder(token, longitude, latitude, orderId)

    /**
     * The business type and keyword go through unchanged; a null keyword is passed on as null.
     */
    override suspend fun getEngineers(
        token: String?,
        businessType: String?,
        keyword: String?, ): BaseResponse<List<EngineerInfoResp>> = service.getEngineers(token, businessType, keyword)

    /**
     * categoryId is forwarded as the second argument unchanged.
     */
    override suspend fun acceptMaintenanceOrder(
        token: String?,
        categoryId: String?): BaseResponse<String> = service.acceptMaintenanceOrder(token, categoryId)

    /**
     * Unlike getConnectionDevices, this list comes wrapped in OrderListResp.
     */
    override suspend fun getInstallGatewayList(
        token: String?,
        id: String?, page: Int,
        size: Int,
        locationId: String?, ): BaseResponse<OrderListResp<OrderGatewayListResp>> = service.getInstallGatewayList(token, id, page, size, locationId)

    override suspend fun rejectInspectOrder(
        token: String?,
        gatewayId: String?,
        deviceId: String?, ): BaseResponse<String> = service.rejectInspectOrder(token, gatewayId, deviceId)

    override suspend fun acceptInspectOrder(token: String?, gatewayId: String?): BaseResponse<String> = service.acceptInspectOrder(token, gatewayId)

    /**
     * Inspect order page, same paging shape as the maintenance, install and repair pages.
     */
    override suspend fun getInspectOrders(
        token: String?,
        status: String?,
        pageNum: Int,
        pageSize: Int,
        projectName: String?, ): BaseResponse<OrderListResp<OrderInfoInspectResp>> = service.getInspectOrderPage(token, status, pageNum, pageSize, projectName)

    /**
     * The rating travels as a String, so no numeric range is checked here.
     */
    override suspend fun appraiseRepairOrder(
        token: String?,
        feedback: String?,
        rating: String?,
        status: String?, ): BaseResponse<String> = service.appraiseRepairOrder(token, feedback, rating, status)

    /**
     * The name differs from the endpoint: this reaches assignRepairOrder.
     */
    override suspend fun dispatchOrder(
        token: String?,
        locationId: String?,
        id: String?, ): BaseResponse<OrderSendResultResp> = service.assignRepairOrder(token, locationId, id)

    override suspend fun signInInspectOrder(token: String?, id: String?): BaseResponse<String> = service.signInInspectOrder(token, id)

    override suspend fun verifyMaintenanceOrder(
        token: String?,
        processId: String?,
        id: String?, ): BaseResponse<String> = service.verifyMaintenanceOrder(token, processId, id)

    /**
     * images is one String, so the encoding of several images is left to the caller.
     */
    override suspend fun applyMaintenanceVerify(
        token: String?,
        orderId: String?,
        images: String?,
        remark: String?, ): BaseResponse<String> = service.applyMaintenanceVerify(token, orderId, images, remark)

    /**
     * The verify value is passed through; verifyInstallOrder and verifyInspectOrder send the same
     * three-argument shape.
     */
    override suspend fun verifyRepairOrder(
        token: String?,
        id: String?,
        verify: String?, ): BaseResponse<String> = service.verifyRepairOrder(token, id, verify)

    /**
     * The star rating goes as a String with no range check here.
     */
    override suspend fun appraiseMaintenanceOrder(
        token: String?,
        id: String?,
        evaluation: String?,
        star: String?, ): BaseResponse<String> = service.appraiseMaintenanceOrder(token, id, evaluation, star)

    override suspend fun appraiseInstallOrder(
        token: String?,
        osVersion: String?,
        type: String?,
        id: String?, ): BaseResponse<String> = service.appraiseInstallOrder(token, osVersion, type, id)

    /**
     * Returns the raw DevicePresetInfoResp; devicePreset calls the same service method but wraps
     * the data.
     */
    override suspend fun getDevicePreset(
        name: String?,
        resultType: String?,
        id: String?, ): BaseResponse<DevicePresetInfoResp> = service.getPresetDeviceInfo(name, resultType, id)

    override suspend fun rejectRepairOrder(
        token: String?,
        projectId: String?,
        id: String?, ): BaseResponse<String> = service.rejectRepairOrder(token, projectId, id)

    /**
     * cancelReason is sent as given; a null or empty reason is not checked here.
     */
    override suspend fun rejectInstallOrder(
        token: String?,
        id: String?,
        cancelReason: String?, ): BaseResponse<String> = service.rejectInstallOrder(token, id, cancelReason)

    /**
     * Reaches the install count endpoint, although the name does not say install; see
     * getOrderNums.
     */
    override suspend fun getOrderNumList(token: String?, projectId: String?): BaseResponse<List<OrderNumResp>> = service.getInstallOrderCount(token, projectId)

    /**
     * Reaches assignInspectOrder, passing name and phoneId in that order.
     */
    override suspend fun forwardOrder(
        token: String?,
        name: String?,
        phoneId: String?, ): BaseResponse<OrderSendResultResp> = service.assignInspectOrder(token, name, phoneId)

    /**
     * Reaches the maintenance count endpoint, with phone in the second position.
     */
    override suspend fun getOrderNumsByType(token: String?, phone: String?): BaseResponse<List<OrderNumResp>> = service.getMaintenanceOrderCount(token, phone)

    /**
     * The maintenance reject of the service's waiting list (id, refuse reason).
     */
    override suspend fun rejectMaintenanceOrder(
        token: String?,
        id: String?,
        refuseReason: String?, ): BaseResponse<String> = service.rejectMaintenanceOrder(token, id, refuseReason)

    /**
     * The admin's audit refusal of an install order: verify with the given verdict ("refuse").
     */
    override suspend fun verifyInstallOrder(
        token: String?,
        id: String?,
        verify: String?, ): BaseResponse<String> = service.verifyInstallOrder(token, id, verify)

    /**
     * The body is typed Any, like the create calls, and the status argument is forwarded as is.
     */
    override suspend fun sendInstallCode(token: String?, status: String?): BaseResponse<Any> = service.sendInstallCode(token, status)

    /**
     * Reaches assignInstallOrder, passing optCode second and orderId third.
     */
    override suspend fun resendOrder(
        token: String?,
        optCode: String?,
        orderId: String?, ): BaseResponse<OrderSendResultResp> = service.assignInstallOrder(token, optCode, orderId)

    /**
     * Crossed names: this calls service.getRepairDeviceInfo, while getRepairDeviceInfo calls
     * getRepairDeviceInfoById.
     */
    override suspend fun getRepairDeviceInfoByCode(token: String?, category: String?): BaseResponse<RepairDeviceInfoResp> = service.getRepairDeviceInfo(token, category)

    override suspend fun verifyInspectOrder(
        token: String?,
        type: String?,
        id: String?, ): BaseResponse<String> = service.verifyInspectOrder(token, type, id)

    /**
     * Reaches the repair count endpoint, with phoneNumber in the second position.
     */
    override suspend fun getOrderNumSummary(token: String?, phoneNumber: String?): BaseResponse<List<OrderNumResp>> = service.getRepairOrderCount(token, phoneNumber)

    override suspend fun unbindInstallDevice(
        token: String?,
        deviceId: String?, ): BaseResponse<String> = service.unbindInstallDevice(token, deviceId)

    /**
     * channel goes in the position that the other detail reads use for the order id.
     */
    override suspend fun getMaintenanceDetail(token: String?, channel: String?): BaseResponse<OrderDetailMaintenanceResp> = service.getMaintenanceOrderDetail(token, channel)

    override suspend fun getRepairDetail(token: String?, orderId: String?): BaseResponse<OrderDetailRepairResp> = service.getRepairOrderDetail(token, orderId)

    /**
     * Returns OverviewInfoResp entries, the same type the overview repository's count call
     * returns.
     */
    override suspend fun getInstallStatistics(token: String?, projectId: String?): BaseResponse<List<OverviewInfoResp>> = service.getInstallStatistics(token, projectId)

    /**
     * The preset of a device about to be installed, already turned into DevicePresetInfoData.
     */
    override suspend fun devicePreset(
        token: String?,
        deviceCode: String?,
        deviceModel: String?, ): BaseResponse<DevicePresetInfoData?> =
        service.getPresetDeviceInfo(token, deviceCode, deviceModel).let {
            // Keeps the service's code and msg and builds a DevicePresetInfoData from its data. No
            // code check comes first, so a failed response is wrapped the same way and callers
            // must still read code.
            BaseResponse(it.code, it.msg, DevicePresetInfoData(it.data))
        }

    /**
     * Adds a child device to an install order. The trailing operate flag is not sent: the
     * endpoint has no such field.
     */
    override suspend fun addChildDevice(
        token: String?,
        code: String?,
        installCountry: String?,
        installProvince: String?,
        installCity: String?,
        installRegion: String?,
        installAddress: String?,
        locationAddress: String?,
        longitude: String?,
        latitude: String?,
        installImg: String?,
        installRemark: String?,
        installOrder: String?,
        projectId: String?,
        gatewayId: String?,
        name: String?,
        roomNo: String?,
        account: String?,
        accountCode: String?,
        notifier: String?,
        operate: String?, ): BaseResponse<String> = service.addChildInstallOrder(
        token,
        code,
        installCountry,
        installProvince,
        installCity,
        installRegion,
        installAddress,
        locationAddress,
        longitude,
        latitude,
        installImg,
        installRemark,
        installOrder,
        projectId,
        gatewayId,
        name,
        roomNo,
        account,
        accountCode,
        notifier
    )

    /**
     * The gateway variant of addChildDevice: the same run of arguments without gatewayId and
     * roomNo, eighteen Strings sent by position.
     */
    override suspend fun addGatewayOrder(
        token: String?,
        code: String?,
        installCountry: String?,
        installProvince: String?,
        installCity: String?,
        installRegion: String?,
        installAddress: String?,
        locationAddress: String?,
        longitude: String?,
        latitude: String?,
        installImg: String?,
        installRemark: String?,
        installOrder: String?,
        projectId: String?,
        name: String?,
        account: String?,
        accountCode: String?,
        notifier: String?, ): BaseResponse<String> = service.addGatewayInstallOrder(
        token,
        code,
        installCountry,
        installProvince,
        installCity,
        installRegion,
        installAddress,
        locationAddress,
        longitude,
        latitude,
        installImg,
        installRemark,
        installOrder,
        projectId,
        name,
        account,
        accountCode,
        notifier
    )

    /**
     * The install details of a device for editing. Child and directly connected devices share
     * this call; it reads the child-device endpoint, like getOrderDeviceDetail.
     */
    override suspend fun getOrderItemDetail(token: String?, id: String?): BaseResponse<OrderDetailDeviceData?> =
        service.getChildDeviceDetail(token, id).let {
            // Same rebuild as devicePreset: code and msg are kept and the data is handed to
            // OrderDetailDeviceData, without checking code first.
            BaseResponse(it.code, it.msg, OrderDetailDeviceData(it.data))
        }

    /**
     * Saves an edited device: a child device when gatewayId is given, else a directly connected
     * one.
     */
    override suspend fun updateOrderItem(
        token: String?,
        deviceId: String?,
        name: String?,
        images: String?,
        gatewayId: String?,
        roomNo: String?,
        installCountry: String?,
        installProvince: String?,
        installCity: String?,
        installRegion: String?,
        installAddress: String?,
        notifier: String?, ): BaseResponse<SimpleResp> = if (gatewayId != null) {
        // Only null selects the direct branch, so an empty gatewayId such as "" still takes this
        // one. Values go by position, with null in the sixth slot of thirteen.
        service.editChildDevice(token, deviceId, name, gatewayId, images, null, roomNo, installCountry, installProvince, installCity, installRegion, installAddress, notifier)
    } else {
        // gatewayId is null here and is not sent; null sits in the fifth slot of twelve.
        service.editDirectDevice(token, deviceId, name, images, null, roomNo, installCountry, installProvince, installCity, installRegion, installAddress, notifier)
    }
}
