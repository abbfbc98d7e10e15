/*
 * Declares the order operations as suspending functions, so each call must run in a coroutine or
 * in another suspend function. They fall into four kinds named install, maintenance, repair and
 * inspect, and each kind has a list, detail, accept, reject, sign-in, verify and appraise call.
 * Every result is wrapped in BaseResponse and every String parameter is nullable, while page
 * numbers and sizes are plain Int that a caller must supply. Most calls take the token first, but
 * several, such as createInspectOrder and the three edit*Device calls, take none, and
 * addSingleInstallOrder takes it fourth.
 */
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
import com.pelralia.siter.manager.model.vo.DevicePresetInfoData
import com.pelralia.siter.manager.model.vo.OrderDetailDeviceData

/**
 * 订单服务接口
 * 提供订单管理相关功能
 */
interface OrderApi {
    /**
     * Returns options as a List of CommonResp, the same shape getGatewayOptions, getSiteOptions
     * and getPowerEnums return, so the four results can be handled alike.
     */
    suspend fun getDeviceModels(token: String?, projectId: String?): BaseResponse<List<CommonResp>>
    /**
     * One of four calls returning BaseResponse<List<OrderNumResp>>. getOrderNumList takes the same
     * token and projectId as this one, while getOrderNumsByType and getOrderNumSummary take a
     * phone value instead.
     */
    suspend fun getOrderNums(token: String?, projectId: String?): BaseResponse<List<OrderNumResp>>
    suspend fun acceptInstallOrder(token: String?, id: String?): BaseResponse<String>
    /**
     * Shares its result type with getOrderDeviceInfo and getOrderDeviceRecord. This call and
     * getOrderDeviceInfo take an id, while getOrderDeviceRecord takes a keyword.
     */
    suspend fun getOrderDeviceDetail(
        token: String?,
        id: String?
    ): BaseResponse<OrderDetailDeviceResp>
    suspend fun deleteMaintenanceOrder(token: String?, id: String?): BaseResponse<String>
    suspend fun getOrderDeviceInfo(token: String?, id: String?): BaseResponse<OrderDetailDeviceResp>
    suspend fun signInMaintenanceOrder(token: String?, id: String?): BaseResponse<String>
    suspend fun deleteRepairOrder(token: String?, taskId: String?): BaseResponse<String>
    suspend fun deleteInspectOrder(token: String?, deviceId: String?): BaseResponse<String>
    /**
     * getRepairDeviceInfoByCode returns the same RepairDeviceInfoResp, keyed by a category value
     * instead of a deviceId.
     */
    suspend fun getRepairDeviceInfo(
        token: String?,
        deviceId: String?
    ): BaseResponse<RepairDeviceInfoResp>
    suspend fun getOrderDeviceRecord(
        token: String?,
        keyword: String?
    ): BaseResponse<OrderDetailDeviceResp>
    suspend fun getInstallDetail(token: String?, id: String?): BaseResponse<OrderDetailInstallResp>
    suspend fun signInRepairOrder(token: String?, addrId: String?): BaseResponse<String>
    suspend fun getGatewayOptions(token: String?, type: String?): BaseResponse<List<CommonResp>>
    suspend fun acceptRepairOrder(token: String?, status: String?): BaseResponse<String>
    suspend fun applyInstallVerify(token: String?, id: String?): BaseResponse<String>
    suspend fun signInInstallOrder(token: String?, id: String?): BaseResponse<String>
    /**
     * Paged list call in which pageNum and pageSize are non-null Int placed between the nullable
     * status and projectName. getInstallOrders, getRepairOrders and getInspectOrders take the same
     * five parameters, and their results share the OrderListResp wrapper with a different item
     * type.
     */
    suspend fun getMaintenanceOrders(
        token: String?,
        status: String?,
        pageNum: Int,
        pageSize: Int,
        projectName: String?
    ): BaseResponse<OrderListResp<OrderInfoMaintenanceResp>>
    /**
     * Takes twenty nullable Strings and no token. With one type throughout, the compiler cannot
     * catch two arguments passed in each other's place, so named arguments keep calls readable.
     */
    suspend fun addChildInstallOrder(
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
        id3: String?
    ): BaseResponse<String>
    /**
     * Takes nineteen nullable Strings with the token fourth, not first as in most calls here, so
     * positional callers must keep it in that slot.
     */
    suspend fun addSingleInstallOrder(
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
        note: String?
    ): BaseResponse<String>
    /**
     * One of three device-edit calls, with editDirectDevice and editGatewayDevice, that take no
     * token and return BaseResponse<SimpleResp>. This one takes thirteen values, ending with
     * orderId.
     */
    suspend fun editChildDevice(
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
        orderId: String?
    ): BaseResponse<SimpleResp>
    /**
     * authCode, name, status and code also appear in editChildDevice, but in a different order, so
     * arguments cannot be carried across positionally.
     */
    suspend fun editDirectDevice(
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
        id1: String?
    ): BaseResponse<SimpleResp>
    /**
     * Coordinates come as Strings, with lon second and lat eighth rather than side by side, so a
     * misplaced value still compiles.
     */
    suspend fun editGatewayDevice(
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
        entityId: String?
    ): BaseResponse<SimpleResp>
    /**
     * Returns BaseResponse<Any>, as createRepairOrder and createMaintenanceOrder do, so no typed
     * payload is promised. taskJson is a plain String, so the caller hands over its content
     * already as text.
     */
    suspend fun createInspectOrder(
        id: String?,
        floorId: String?,
        taskJson: String?,
        cabinetType: String?,
        engineerId: String?,
        repeatType: String?
    ): BaseResponse<Any>
    /**
     * Takes five nullable Strings and no token. itemPrice and itemCount are Strings too, so any
     * number must be turned into text before the call.
     */
    suspend fun createRepairOrder(
        id: String?,
        item: String?,
        food: String?,
        itemPrice: String?,
        itemCount: String?
    ): BaseResponse<Any>
    suspend fun getInstallOrders(
        token: String?,
        status: String?,
        pageNum: Int,
        pageSize: Int,
        projectName: String?
    ): BaseResponse<OrderListResp<OrderInfoInstallResp>>
    suspend fun replaceRepairDevice(
        state: String?,
        count: String?,
        id2: String?,
        id: String?,
        remark: String?,
        time: String?
    ): BaseResponse<String>
    suspend fun maintenanceSite(
        token: String?,
        orderId: String?,
        status: String?,
        remark: String?,
        id: String?
    ): BaseResponse<String>
    suspend fun applyInspectVerify(
        token: String?,
        id: String?,
        engineerId: String?,
        remark: String?
    ): BaseResponse<String>
    /**
     * One of four calls returning OrderSendResultResp, with dispatchOrder, forwardOrder and
     * resendOrder. Each takes the token and two Strings, but under different names.
     */
    suspend fun assignMaintenanceOrder(
        token: String?,
        orderId: String?,
        extra: String?
    ): BaseResponse<OrderSendResultResp>
    suspend fun getSiteOptions(
        token: String?,
        projectId: String?,
        codes: String?
    ): BaseResponse<List<CommonResp>>
    /**
     * Takes a page and size pair like a paged call, but returns a plain List rather than the
     * OrderListResp that getInstallGatewayList returns for the same pair.
     */
    suspend fun getConnectionDevices(
        token: String?,
        id: String?,
        page: Int,
        size: Int,
        vendorId: String?
    ): BaseResponse<List<OrderConnectionDeviceListResp>>
    suspend fun inspectSite(
        token: String?,
        value: String?,
        orderId: String?,
        mode: String?,
        remark: String?
    ): BaseResponse<String>
    suspend fun appraiseInspectOrder(
        token: String?,
        level: String?,
        orderId: String?,
        remark: String?
    ): BaseResponse<String>
    suspend fun getPowerEnums(token: String?): BaseResponse<List<CommonResp>>
    suspend fun getInspectDetail(
        token: String?,
        orderId: String?
    ): BaseResponse<OrderDetailInspectResp>
    suspend fun getRepairOrders(
        token: String?,
        status: String?,
        pageNum: Int,
        pageSize: Int,
        projectName: String?
    ): BaseResponse<OrderListResp<OrderInfoRepairResp>>
    /**
     * Unlike createInspectOrder and createRepairOrder, this call takes the token first. engineers
     * and siteIds are each a single String, not a list.
     */
    suspend fun createMaintenanceOrder(
        token: String?,
        projectId: String?,
        remark: String?,
        engineers: String?,
        deviceModel: String?,
        siteIds: String?
    ): BaseResponse<Any>
    /**
     * longitude comes before latitude, and both are Strings, so swapping them still compiles.
     */
    suspend fun repairOrder(
        token: String?,
        longitude: String?,
        latitude: String?,
        orderId: String?
    ): BaseResponse<String>
    suspend fun getEngineers(
        token: String?,
        businessType: String?,
        keyword: String?
    ): BaseResponse<List<EngineerInfoResp>>
    suspend fun acceptMaintenanceOrder(token: String?, categoryId: String?): BaseResponse<String>
    suspend fun getInstallGatewayList(
        token: String?,
        id: String?,
        page: Int,
        size: Int,
        locationId: String?
    ): BaseResponse<OrderListResp<OrderGatewayListResp>>
    suspend fun rejectInspectOrder(
        token: String?,
        gatewayId: String?,
        deviceId: String?
    ): BaseResponse<String>
    suspend fun acceptInspectOrder(token: String?, gatewayId: String?): BaseResponse<String>
    suspend fun getInspectOrders(
        token: String?,
        status: String?,
        pageNum: Int,
        pageSize: Int,
        projectName: String?
    ): BaseResponse<OrderListResp<OrderInfoInspectResp>>
    suspend fun appraiseRepairOrder(
        token: String?,
        feedback: String?,
        rating: String?,
        status: String?
    ): BaseResponse<String>
    suspend fun dispatchOrder(
        token: String?,
        locationId: String?,
        id: String?
    ): BaseResponse<OrderSendResultResp>
    suspend fun signInInspectOrder(token: String?, id: String?): BaseResponse<String>
    suspend fun verifyMaintenanceOrder(
        token: String?,
        processId: String?,
        id: String?
    ): BaseResponse<String>
    suspend fun applyMaintenanceVerify(
        token: String?,
        orderId: String?,
        images: String?,
        remark: String?
    ): BaseResponse<String>
    /**
     * verifyRepairOrder and verifyInstallOrder take token, id and verify. verifyInspectOrder takes
     * type before id, and verifyMaintenanceOrder takes processId before id.
     */
    suspend fun verifyRepairOrder(token: String?, id: String?, verify: String?): BaseResponse<String>
    /**
     * Each of the four appraise calls takes the token and three Strings, but their names and
     * positions differ; for example, the id is first here and orderId is second in
     * appraiseInspectOrder.
     */
    suspend fun appraiseMaintenanceOrder(
        token: String?,
        id: String?,
        evaluation: String?,
        star: String?
    ): BaseResponse<String>
    suspend fun appraiseInstallOrder(
        token: String?,
        osVersion: String?,
        type: String?,
        id: String?
    ): BaseResponse<String>
    suspend fun getDevicePreset(
        name: String?,
        resultType: String?,
        id: String?
    ): BaseResponse<DevicePresetInfoResp>
    /**
     * The reject calls differ in shape. Install and maintenance take an id and then a reason,
     * repair takes projectId and then id, and inspect takes gatewayId and then deviceId.
     */
    suspend fun rejectRepairOrder(token: String?, projectId: String?, id: String?): BaseResponse<String>
    suspend fun rejectInstallOrder(
        token: String?,
        id: String?,
        cancelReason: String?
    ): BaseResponse<String>
    suspend fun getOrderNumList(
        token: String?,
        projectId: String?
    ): BaseResponse<List<OrderNumResp>>
    suspend fun forwardOrder(
        token: String?,
        name: String?,
        phoneId: String?
    ): BaseResponse<OrderSendResultResp>
    suspend fun getOrderNumsByType(token: String?, phone: String?): BaseResponse<List<OrderNumResp>>
    suspend fun rejectMaintenanceOrder(
        token: String?,
        id: String?,
        refuseReason: String?
    ): BaseResponse<String>
    suspend fun verifyInstallOrder(token: String?, id: String?, verify: String?): BaseResponse<String>
    suspend fun sendInstallCode(token: String?, status: String?): BaseResponse<Any>
    suspend fun resendOrder(
        token: String?,
        optCode: String?,
        orderId: String?
    ): BaseResponse<OrderSendResultResp>
    suspend fun getRepairDeviceInfoByCode(
        token: String?,
        category: String?
    ): BaseResponse<RepairDeviceInfoResp>
    suspend fun verifyInspectOrder(token: String?, type: String?, id: String?): BaseResponse<String>
    suspend fun getOrderNumSummary(
        token: String?,
        phoneNumber: String?
    ): BaseResponse<List<OrderNumResp>>
    suspend fun unbindInstallDevice(token: String?, deviceId: String?): BaseResponse<String>
    suspend fun getMaintenanceDetail(
        token: String?,
        channel: String?
    ): BaseResponse<OrderDetailMaintenanceResp>
    suspend fun getRepairDetail(
        token: String?,
        orderId: String?
    ): BaseResponse<OrderDetailRepairResp>
    /**
     * Returns the OverviewInfoResp items that OverviewApi.getOverviewInfoList also returns, here
     * as a read-only List rather than a MutableList.
     */
    suspend fun getInstallStatistics(
        token: String?,
        projectId: String?
    ): BaseResponse<List<OverviewInfoResp>>
    /**
     * Unlike getDevicePreset, which takes no token and declares a non-null DevicePresetInfoResp,
     * the payload here is a nullable DevicePresetInfoData, so callers must handle a null payload.
     */
    suspend fun devicePreset(
        token: String?,
        deviceCode: String?,
        deviceModel: String?
    ): BaseResponse<DevicePresetInfoData?>
    /**
     * Takes twenty-one parameters. The first fourteen, token through projectId, match
     * addGatewayOrder in order; after them gatewayId comes before name, roomNo after it, and
     * operate last. The address parts run country, province, city, region, address, as in
     * updateOrderItem.
     */
    suspend fun addChildDevice(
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
        operate: String?
    ): BaseResponse<String>
    /**
     * Takes eighteen parameters: addChildDevice's list without gatewayId, roomNo and operate.
     */
    suspend fun addGatewayOrder(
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
        notifier: String?
    ): BaseResponse<String>
    suspend fun getOrderItemDetail(
        token: String?,
        id: String?
    ): BaseResponse<OrderDetailDeviceData?>
    /**
     * Returns SimpleResp like the edit*Device calls, but takes the token first, and notifier comes
     * last, after the address parts.
     */
    suspend fun updateOrderItem(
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
        notifier: String?
    ): BaseResponse<SimpleResp>
}
