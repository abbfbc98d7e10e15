package app.mqtt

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
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Three device paths appear twice: direct/edit, gateway/edit and child/edit each have a read
 * method under GET and an edit method under POST. Only that annotation tells the two apart.
 * Swapping or merging it would turn a detail read into an edit call, or the reverse.
 */
interface OrderApi {
    // 我的维修加号-创建维修单
    @POST("api/app/admin/order/repair/create")
    suspend fun createRepairOrder(
        @Header("token") token: String?,
        @Query("origin") origin: String?,
        @Query("projectId") projectId: String?,
        @Query("remark") remark: String?,
        @Query("code") code: String?,
        @Query("engineers") engineers: String?
    ): BaseResponse<Any>

    // 我的维修-维修-完成
    @POST("api/app/admin/order/repair/repair")
    suspend fun repairOrder(
        @Header("token") token: String?,
        @Query("id") id: String?,
        @Query("images") images: String?,
        @Query("remark") remark: String?
    ): BaseResponse<String>

    // 我的维修-更换数量
    @GET("api/app/admin/order/repair/countNum")
    suspend fun getRepairOrderCount(
        @Header("token") token: String?,
        @Query("projectName") projectName: String?
    ): BaseResponse<List<OrderNumResp>>

    // 我的维修-维修点list
    @GET("api/app/admin/order/common/site")
    suspend fun getSiteOptions(
        @Header("token") token: String?,
        @Query("projectId") projectId: String?,
        @Query("deviceModels") deviceModels: String?
    ): BaseResponse<List<CommonResp>>

    // 我的维修-page
    @GET("api/app/admin/order/repair/page")
    suspend fun getRepairOrderPage(
        @Header("token") token: String?,
        @Query("status") status: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("projectName") projectName: String?
    ): BaseResponse<OrderListResp<OrderInfoRepairResp>>

    // 我的维修-详情
    @GET("api/app/admin/order/repair/detail")
    suspend fun getRepairOrderDetail(
        @Header("token") token: String?,
        @Query("id") id: String?
    ): BaseResponse<OrderDetailRepairResp>

    // 我的维修-签到
    @POST("api/app/admin/order/repair/signIn")
    suspend fun signInRepairOrder(
        @Header("token") token: String?,
        @Query("id") id: String?
    ): BaseResponse<String>

    // 我的维修-接受
    @POST("api/app/admin/order/repair/accept")
    suspend fun acceptRepairOrder(
        @Header("token") token: String?,
        @Query("id") id: String?
    ): BaseResponse<String>

    // 我的维修-拒绝
    @POST("api/app/admin/order/repair/reject")
    suspend fun rejectRepairOrder(
        @Header("token") token: String?,
        @Query("id") id: String?,
        @Query("refuseReason") refuseReason: String?
    ): BaseResponse<String>

    // 我的维修-审核
    @POST("api/app/admin/order/repair/verify")
    suspend fun verifyRepairOrder(
        @Header("token") token: String?,
        @Query("id") id: String?,
        @Query("verify") verify: String?
    ): BaseResponse<String>

    // 我的维修-重新指派
    @POST("api/app/admin/order/repair/assign")
    suspend fun assignRepairOrder(
        @Header("token") token: String?,
        @Query("id") id: String?,
        @Query("engineers") engineers: String?
    ): BaseResponse<OrderSendResultResp>

    // 我的维修-评价
    @POST("api/app/admin/order/repair/appraise")
    suspend fun appraiseRepairOrder(
        @Header("token") token: String?,
        @Query("id") id: String?,
        @Query("evaluation") evaluation: String?,
        @Query("star") star: String?
    ): BaseResponse<String>

    // 我的维修-删除
    @POST("api/app/admin/order/repair/del")
    suspend fun deleteRepairOrder(
        @Header("token") token: String?,
        @Query("id") id: String?
    ): BaseResponse<String>

    // 我的维修-更换
    @POST("api/app/admin/order/repair/replace")
    suspend fun replaceRepairDevice(
        @Header("token") token: String?,
        @Query("id") id: String?,
        @Query("oldDeviceId") oldDeviceId: String?,
        @Query("newCode") newCode: String?,
        @Query("images") images: String?,
        @Query("remark") remark: String?
    ): BaseResponse<String>

    // 我的维修-根据code获取设备信息
    @GET("api/app/admin/order/repair/deviceInfo")
    suspend fun getRepairDeviceInfo(
        @Header("token") token: String?,
        @Query("code") code: String?
    ): BaseResponse<RepairDeviceInfoResp>

    // 我的维修-根据设备id获取设备信息
    @GET("api/app/admin/order/repair/deviceInfoById")
    suspend fun getRepairDeviceInfoById(
        @Header("token") token: String?,
        @Query("deviceId") deviceId: String?
    ): BaseResponse<RepairDeviceInfoResp>

    // 设备维护-设备型号
    @GET("api/app/admin/order/common/deviceModel")
    suspend fun getDeviceModels(
        @Header("token") token: String?,
        @Query("projectId") projectId: String?
    ): BaseResponse<List<CommonResp>>

    // ----------------------------------------------------------------------------------------------------
    // 设备管理-直连信息
    @GET("api/app/admin/device/direct/edit")
    suspend fun getDirectDeviceDetail(
        @Header("token") token: String?,
        @Query("deviceId") deviceId: String?
    ): BaseResponse<OrderDetailDeviceResp>

    // 设备公共-设备电源模式下拉项
    @GET("api/app/admin/common/enums/power")
    suspend fun getPowerEnums(
        @Header("token") token: String?
    ): BaseResponse<List<CommonResp>>

    // 设备直连被绑定列表
    @GET("api/app/admin/order/install/directList")
    suspend fun getInstallDirectDeviceList(
        @Header("token") token: String?,
        @Query("id") id: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("code") code: String?
    ): BaseResponse<List<OrderConnectionDeviceListResp>>

    // 设备网关被绑定列表
    @GET("api/app/admin/order/install/gatewayList")
    suspend fun getInstallGatewayList(
        @Header("token") token: String?,
        @Query("id") id: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("code") code: String?
    ): BaseResponse<OrderListResp<OrderGatewayListResp>>

    // ----------------------------------------------------------------------------------------------------
    // 我的安装-page
    @GET("api/app/admin/order/install/page")
    suspend fun getInstallOrderPage(
        @Header("token") token: String?,
        @Query("status") status: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("projectName") projectName: String?
    ): BaseResponse<OrderListResp<OrderInfoInstallResp>>

    // 我的安装-更换数量
    @GET("api/app/admin/order/install/countNum")
    suspend fun getInstallOrderCount(
        @Header("token") token: String?,
        @Query("projectName") projectName: String?
    ): BaseResponse<List<OrderNumResp>>

    // 我的安装-解绑
    @POST("api/app/admin/order/install/unbind")
    suspend fun unbindInstallDevice(
        @Header("token") token: String?,
        @Query("id") id: String?
    ): BaseResponse<String>

    // 我的安装-加号-创建安装单
    @POST("api/app/admin/order/install/add/single")
    suspend fun addSingleInstallOrder(
        @Header("token") token: String?,
        @Query("code") code: String?,
        @Query("installCountry") installCountry: String?,
        @Query("installProvince") installProvince: String?,
        @Query("installCity") installCity: String?,
        @Query("installRegion") installRegion: String?,
        @Query("installAddress") installAddress: String?,
        @Query("locationAddress") locationAddress: String?,
        @Query("longitude") longitude: String?,
        @Query("latitude") latitude: String?,
        @Query("installImg") installImg: String?,
        @Query("installRemark") installRemark: String?,
        @Query("installOrder") installOrder: String?,
        @Query("projectId") projectId: String?,
        @Query("name") name: String?,
        @Query("roomNo") roomNo: String?,
        @Query("account") account: String?,
        @Query("accountCode") accountCode: String?,
        @Query("notifier") notifier: String?
    ): BaseResponse<String>

    // 我的安装-加号-创建网关单
    @POST("api/app/admin/order/install/add/gateway")
    suspend fun addGatewayInstallOrder(
        @Header("token") token: String?,
        @Query("code") code: String?,
        @Query("installCountry") installCountry: String?,
        @Query("installProvince") installProvince: String?,
        @Query("installCity") installCity: String?,
        @Query("installRegion") installRegion: String?,
        @Query("installAddress") installAddress: String?,
        @Query("locationAddress") locationAddress: String?,
        @Query("longitude") longitude: String?,
        @Query("latitude") latitude: String?,
        @Query("installImg") installImg: String?,
        @Query("installRemark") installRemark: String?,
        @Query("installOrder") installOrder: String?,
        @Query("projectId") projectId: String?,
        @Query("name") name: String?,
        @Query("account") account: String?,
        @Query("accountCode") accountCode: String?,
        @Query("notifier") notifier: String?
    ): BaseResponse<String>

    // 我的安装-加号-创建子设备安装单
    @POST("api/app/admin/order/install/add/child")
    suspend fun addChildInstallOrder(
        @Header("token") token: String?,
        @Query("code") code: String?,
        @Query("installCountry") installCountry: String?,
        @Query("installProvince") installProvince: String?,
        @Query("installCity") installCity: String?,
        @Query("installRegion") installRegion: String?,
        @Query("installAddress") installAddress: String?,
        @Query("locationAddress") locationAddress: String?,
        @Query("longitude") longitude: String?,
        @Query("latitude") latitude: String?,
        @Query("installImg") installImg: String?,
        @Query("installRemark") installRemark: String?,
        @Query("installOrder") installOrder: String?,
        @Query("projectId") projectId: String?,
        @Query("gatewayId") gatewayId: String?,
        @Query("name") name: String?,
        @Query("roomNo") roomNo: String?,
        @Query("account") account: String?,
        @Query("accountCode") accountCode: String?,
        @Query("notifier") notifier: String?
    ): BaseResponse<String>

    // 我的安装-单个设备信息
    @GET("api/app/admin/order/install/detail")
    suspend fun getInstallOrderDetail(
        @Header("token") token: String?,
        @Query("id") id: String?
    ): BaseResponse<OrderDetailInstallResp>

    // 我的安装-报警联系人 短信验证码
    @POST("api/app/admin/order/install/send/code")
    suspend fun sendInstallCode(
        @Header("token") token: String?,
        @Query("phone") phone: String?
    ): BaseResponse<Any>

    // 我的安装-安装人员 下拉框
    @GET("api/app/admin/order/common/engineer")
    suspend fun getEngineers(
        @Header("token") token: String?,
        @Query("type") type: String?,
        @Query("orderId") orderId: String?
    ): BaseResponse<List<EngineerInfoResp>>

    // 我的安装-通用下拉框选项
    @GET("api/app/admin/common/select/gateway")
    suspend fun getGatewayOptions(
        @Header("token") token: String?,
        @Query("projectId") projectId: String?
    ): BaseResponse<List<CommonResp>>

    // 我的安装-签到
    @POST("api/app/admin/order/install/signIn")
    suspend fun signInInstallOrder(
        @Header("token") token: String?,
        @Query("id") id: String?
    ): BaseResponse<String>

    // 我的安装-接受
    @POST("api/app/admin/order/install/accept")
    suspend fun acceptInstallOrder(
        @Header("token") token: String?,
        @Query("id") id: String?
    ): BaseResponse<String>

    // 我的安装-拒绝
    @POST("api/app/admin/order/install/reject")
    suspend fun rejectInstallOrder(
        @Header("token") token: String?,
        @Query("id") id: String?,
        @Query("refuseReason") refuseReason: String?
    ): BaseResponse<String>

    // 我的安装-提交审核
    @POST("api/app/admin/order/install/verifyApply")
    suspend fun applyInstallVerify(
        @Header("token") token: String?,
        @Query("id") id: String?
    ): BaseResponse<String>

    // 我的安装-审核通过
    @POST("api/app/admin/order/install/verify")
    suspend fun verifyInstallOrder(
        @Header("token") token: String?,
        @Query("id") id: String?,
        @Query("verify") verify: String?
    ): BaseResponse<String>

    // 我的安装-重新指派
    @POST("api/app/admin/order/install/assign")
    suspend fun assignInstallOrder(
        @Header("token") token: String?,
        @Query("id") id: String?,
        @Query("engineers") engineers: String?
    ): BaseResponse<OrderSendResultResp>

    // 我的安装-评价
    @POST("api/app/admin/order/install/appraise")
    suspend fun appraiseInstallOrder(
        @Header("token") token: String?,
        @Query("id") id: String?,
        @Query("evaluation") evaluation: String?,
        @Query("star") star: String?
    ): BaseResponse<String>

    // 我的安装-统计信息
    @POST("api/app/admin/order/install/statis")
    suspend fun getInstallStatistics(
        @Header("token") token: String?,
        @Query("id") id: String?
    ): BaseResponse<List<OverviewInfoResp>>

    // ----------------------------------------------------------------------------------------------------
    // 设备安装信息-直连信息编辑
    @POST("api/app/admin/device/direct/edit")
    suspend fun editDirectDevice(
        @Header("token") token: String?,
        @Query("deviceId") deviceId: String?,
        @Query("name") name: String?,
        @Query("images") images: String?,
        @Query("localAddress") localAddress: String?,
        @Query("roomNo") roomNo: String?,
        @Query("installCountry") installCountry: String?,
        @Query("installProvince") installProvince: String?,
        @Query("installCity") installCity: String?,
        @Query("installRegion") installRegion: String?,
        @Query("installAddress") installAddress: String?,
        @Query("notifier") notifier: String?
    ): BaseResponse<SimpleResp>

    // 网关安装信息
    @GET("api/app/admin/device/gateway/edit")
    suspend fun getGatewayDeviceDetail(
        @Header("token") token: String?,
        @Query("deviceId") deviceId: String?
    ): BaseResponse<OrderDetailDeviceResp>

    // 设备安装信息-网关信息编辑
    @POST("api/app/admin/device/gateway/edit")
    suspend fun editGatewayDevice(
        @Header("token") token: String?,
        @Query("deviceId") deviceId: String?,
        @Query("name") name: String?,
        @Query("power") power: String?,
        @Query("images") images: String?,
        @Query("localAddress") localAddress: String?,
        @Query("installCountry") installCountry: String?,
        @Query("installProvince") installProvince: String?,
        @Query("installCity") installCity: String?,
        @Query("installRegion") installRegion: String?,
        @Query("installAddress") installAddress: String?
    ): BaseResponse<SimpleResp>

    // 子设备安装信息
    @GET("api/app/admin/device/child/edit")
    suspend fun getChildDeviceDetail(
        @Header("token") token: String?,
        @Query("deviceId") deviceId: String?
    ): BaseResponse<OrderDetailDeviceResp>

    // 设备安装信息-子设备信息编辑
    @POST("api/app/admin/device/child/edit")
    suspend fun editChildDevice(
        @Header("token") token: String?,
        @Query("deviceId") deviceId: String?,
        @Query("name") name: String?,
        @Query("gatewayId") gatewayId: String?,
        @Query("images") images: String?,
        @Query("localAddress") localAddress: String?,
        @Query("roomNo") roomNo: String?,
        @Query("installCountry") installCountry: String?,
        @Query("installProvince") installProvince: String?,
        @Query("installCity") installCity: String?,
        @Query("installRegion") installRegion: String?,
        @Query("installAddress") installAddress: String?,
        @Query("notifier") notifier: String?
    ): BaseResponse<SimpleResp>

    // ----------------------------------------------------------------------------------------------------
    //设备维护
    // 设备预设置信息
    @GET("api/app/admin/device/preset")
    suspend fun getPresetDeviceInfo(
        @Header("token") token: String?,
        @Query("code") code: String?,
        @Query("type") type: String?
    ): BaseResponse<DevicePresetInfoResp>

    // 设备维护-创建设备维护单
    @POST("api/app/admin/order/maintenance/create")
    suspend fun createMaintenanceOrder(
        @Header("token") token: String?,
        @Query("projectId") projectId: String?,
        @Query("remark") remark: String?,
        @Query("engineers") engineers: String?,
        @Query("deviceModel") deviceModel: String?,
        @Query("siteIds") siteIds: String?
    ): BaseResponse<Any>

    // 设备维护-更换数量
    @GET("api/app/admin/order/maintenance/countNum")
    suspend fun getMaintenanceOrderCount(
        @Header("token") token: String?,
        @Query("projectName") projectName: String?
    ): BaseResponse<List<OrderNumResp>>

    // 设备维护-page
    @GET("api/app/admin/order/maintenance/page")
    suspend fun getMaintenanceOrderPage(
        @Header("token") token: String?,
        @Query("status") status: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("projectName") projectName: String?
    ): BaseResponse<OrderListResp<OrderInfoMaintenanceResp>>

    // 设备维护-详情
    @GET("api/app/admin/order/maintenance/detail")
    suspend fun getMaintenanceOrderDetail(
        @Header("token") token: String?,
        @Query("id") id: String?
    ): BaseResponse<OrderDetailMaintenanceResp>

    // 设备维护-签到
    @POST("api/app/admin/order/maintenance/signIn")
    suspend fun signInMaintenanceOrder(
        @Header("token") token: String?,
        @Query("id") id: String?
    ): BaseResponse<String>

    // 设备维护-接受
    @POST("api/app/admin/order/maintenance/accept")
    suspend fun acceptMaintenanceOrder(
        @Header("token") token: String?,
        @Query("id") id: String?
    ): BaseResponse<String>

    // 设备维护-拒绝
    @POST("api/app/admin/order/maintenance/reject")
    suspend fun rejectMaintenanceOrder(
        @Header("token") token: String?,
        @Query("id") id: String?,
        @Query("refuseReason") refuseReason: String?
    ): BaseResponse<String>

    // 设备维护-提交审核
    @POST("api/app/admin/order/maintenance/verifyApply")
    suspend fun applyMaintenanceVerify(
        @Header("token") token: String?,
        @Query("id") id: String?,
        @Query("images") images: String?,
        @Query("remark") remark: String?
    ): BaseResponse<String>

    // 设备维护-审核通过
    @POST("api/app/admin/order/maintenance/verify")
    suspend fun verifyMaintenanceOrder(
        @Header("token") token: String?,
        @Query("id") id: String?,
        @Query("verify") verify: String?
    ): BaseResponse<String>

    // 设备维护-重新指派
    @POST("api/app/admin/order/maintenance/assign")
    suspend fun assignMaintenanceOrder(
        @Header("token") token: String?,
        @Query("id") id: String?,
        @Query("engineers") engineers: String?
    ): BaseResponse<OrderSendResultResp>

    // 设备维护-评价
    @POST("api/app/admin/order/maintenance/appraise")
    suspend fun appraiseMaintenanceOrder(
        @Header("token") token: String?,
        @Query("id") id: String?,
        @Query("evaluation") evaluation: String?,
        @Query("star") star: String?
    ): BaseResponse<String>

    // 设备维护-删除
    @POST("api/app/admin/order/maintenance/del")
    suspend fun deleteMaintenanceOrder(
        @Header("token") token: String?,
        @Query("id") id: String?
    ): BaseResponse<String>

    // 设备维护-维护点位
    @POST("api/app/admin/order/maintenance/maintenanceSite")
    suspend fun maintenanceSite(
        @Header("token") token: String?,
        @Query("id") id: String?,
        @Query("orderId") orderId: String?,
        @Query("longitude") longitude: String?,
        @Query("latitude") latitude: String?
    ): BaseResponse<String>

    // ----------------------------------------------------------------------------------------------------
    // 我的巡检-创建巡检单
    @POST("api/app/admin/order/inspect/create")
    suspend fun createInspectOrder(
        @Header("token") token: String?,
        @Query("projectId") projectId: String?,
        @Query("remark") remark: String?,
        @Query("engineers") engineers: String?,
        @Query("deviceModel") deviceModel: String?,
        @Query("siteIds") siteIds: String?
    ): BaseResponse<Any>

    // 我的巡检-更换数量
    @GET("api/app/admin/order/inspect/countNum")
    suspend fun getInspectOrderCount(
        @Header("token") token: String?,
        @Query("projectName") projectName: String?
    ): BaseResponse<List<OrderNumResp>>

    // 我的巡检-page
    @GET("api/app/admin/order/inspect/page")
    suspend fun getInspectOrderPage(
        @Header("token") token: String?,
        @Query("status") status: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("projectName") projectName: String?
    ): BaseResponse<OrderListResp<OrderInfoInspectResp>>

    // 我的巡检-详情
    @GET("api/app/admin/order/inspect/detail")
    suspend fun getInspectOrderDetail(
        @Header("token") token: String?,
        @Query("id") id: String?
    ): BaseResponse<OrderDetailInspectResp>

    // 我的巡检-签到
    @POST("api/app/admin/order/inspect/signIn")
    suspend fun signInInspectOrder(
        @Header("token") token: String?,
        @Query("id") id: String?
    ): BaseResponse<String>

    // 我的巡检-接受
    @POST("api/app/admin/order/inspect/accept")
    suspend fun acceptInspectOrder(
        @Header("token") token: String?,
        @Query("id") id: String?
    ): BaseResponse<String>

    // 我的巡检-拒绝
    @POST("api/app/admin/order/inspect/reject")
    suspend fun rejectInspectOrder(
        @Header("token") token: String?,
        @Query("orderId") orderId: String?,
        @Query("refuseReason") refuseReason: String?
    ): BaseResponse<String>

    // 我的巡检-提交审核
    @POST("api/app/admin/order/inspect/verifyApply")
    suspend fun applyInspectVerify(
        @Header("token") token: String?,
        @Query("orderId") orderId: String?,
        @Query("images") images: String?,
        @Query("remark") remark: String?
    ): BaseResponse<String>

    // 我的巡检-巡检点位
    @POST("api/app/admin/order/inspect/inspectSite")
    suspend fun inspectSite(
        @Header("token") token: String?,
        @Query("id") id: String?,
        @Query("orderId") orderId: String?,
        @Query("longitude") longitude: String?,
        @Query("latitude") latitude: String?
    ): BaseResponse<String>

    // 我的巡检-审核通过
    @POST("api/app/admin/order/inspect/verify")
    suspend fun verifyInspectOrder(
        @Header("token") token: String?,
        @Query("id") id: String?,
        @Query("verify") verify: String?
    ): BaseResponse<String>

    // 我的巡检-重新指派
    @POST("api/app/admin/order/inspect/assign")
    suspend fun assignInspectOrder(
        @Header("token") token: String?,
        @Query("id") id: String?,
        @Query("engineers") engineers: String?
    ): BaseResponse<OrderSendResultResp>

    // 我的巡检-评价
    @POST("api/app/admin/order/inspect/appraise")
    suspend fun appraiseInspectOrder(
        @Header("token") token: String?,
        @Query("id") id: String?,
        @Query("evaluation") evaluation: String?,
        @Query("star") star: String?
    ): BaseResponse<String>

    // 我的巡检-删除
    @POST("api/app/admin/order/inspect/del")
    suspend fun deleteInspectOrder(
        @Header("token") token: String?,
        @Query("id") id: String?
    ): BaseResponse<String>
}
