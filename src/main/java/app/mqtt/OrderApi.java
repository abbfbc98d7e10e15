package app.mqtt;

import com.pelralia.http.base.BaseResponse;
import com.pelralia.siter.manager.model.response.CommonResp;
import com.pelralia.siter.manager.model.response.DevicePresetInfoResp;
import com.pelralia.siter.manager.model.response.EngineerInfoResp;
import com.pelralia.siter.manager.model.response.OrderConnectionDeviceListResp;
import com.pelralia.siter.manager.model.response.OrderDetailDeviceResp;
import com.pelralia.siter.manager.model.response.OrderDetailInspectResp;
import com.pelralia.siter.manager.model.response.OrderDetailInstallResp;
import com.pelralia.siter.manager.model.response.OrderDetailMaintenanceResp;
import com.pelralia.siter.manager.model.response.OrderDetailRepairResp;
import com.pelralia.siter.manager.model.response.OrderGatewayListResp;
import com.pelralia.siter.manager.model.response.OrderInfoInspectResp;
import com.pelralia.siter.manager.model.response.OrderInfoInstallResp;
import com.pelralia.siter.manager.model.response.OrderInfoMaintenanceResp;
import com.pelralia.siter.manager.model.response.OrderInfoRepairResp;
import com.pelralia.siter.manager.model.response.OrderListResp;
import com.pelralia.siter.manager.model.response.OrderNumResp;
import com.pelralia.siter.manager.model.response.OrderSendResultResp;
import com.pelralia.siter.manager.model.response.OverviewInfoResp;
import com.pelralia.siter.manager.model.response.RepairDeviceInfoResp;
import com.pelralia.siter.manager.model.response.SimpleResp;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Three device paths appear twice: direct/edit, gateway/edit and child/edit each have a read
 * method under g.b.e_2 and an edit method under g.b.m. Only that annotation tells the two apart.
 * Swapping or merging it would turn a detail read into an edit call, or the reverse.
 */
public interface OrderApi {

    // 我的维修加号-创建维修单
    @g.b.m("api/app/admin/order/repair/create")
    Object createRepairOrder(
            @g.b.h("token") String token,
            @g.b.r("origin") String origin,
            @g.b.r("projectId") String projectId,
            @g.b.r("remark") String remark,
            @g.b.r("code") String code,
            @g.b.r("engineers") String engineers,
            Continuation<? super BaseResponse<? extends Object>> continuation);

    // 我的维修-维修-完成
    @g.b.m("api/app/admin/order/repair/repair")
    Object repairOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            @g.b.r("images") String images,
            @g.b.r("remark") String remark,
            Continuation<? super BaseResponse<String>> continuation);

    // 我的维修-更换数量
    @g.b.e_2("api/app/admin/order/repair/countNum")
    Object getRepairOrderCount(
            @g.b.h("token") String token,
            @g.b.r("projectName") String projectName,
            Continuation<? super BaseResponse<? extends List<OrderNumResp>>> continuation);

    // 我的维修-维修点list
    @g.b.e_2("api/app/admin/order/common/site")
    Object getSiteOptions(
            @g.b.h("token") String token,
            @g.b.r("projectId") String projectId,
            @g.b.r("deviceModels") String deviceModels,
            Continuation<? super BaseResponse<? extends List<CommonResp>>> continuation);

    // 我的维修-page
    @g.b.e_2("api/app/admin/order/repair/page")
    Object getRepairOrderPage(
            @g.b.h("token") String token,
            @g.b.r("status") String status,
            @g.b.r("pageNum") int pageNum,
            @g.b.r("pageSize") int pageSize,
            @g.b.r("projectName") String projectName,
            Continuation<? super BaseResponse<OrderListResp<OrderInfoRepairResp>>> continuation);

    // 我的维修-详情
    @g.b.e_2("api/app/admin/order/repair/detail")
    Object getRepairOrderDetail(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            Continuation<? super BaseResponse<OrderDetailRepairResp>> continuation);

    // 我的维修-签到
    @g.b.m("api/app/admin/order/repair/signIn")
    Object signInRepairOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            Continuation<? super BaseResponse<String>> continuation);

    // 我的维修-接受
    @g.b.m("api/app/admin/order/repair/accept")
    Object acceptRepairOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            Continuation<? super BaseResponse<String>> continuation);

    // 我的维修-拒绝
    @g.b.m("api/app/admin/order/repair/reject")
    Object rejectRepairOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            @g.b.r("refuseReason") String refuseReason,
            Continuation<? super BaseResponse<String>> continuation);

    // 我的维修-审核
    @g.b.m("api/app/admin/order/repair/verify")
    Object verifyRepairOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            @g.b.r("verify") String verify,
            Continuation<? super BaseResponse<String>> continuation);

    // 我的维修-重新指派
    @g.b.m("api/app/admin/order/repair/assign")
    Object assignRepairOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            @g.b.r("engineers") String engineers,
            Continuation<? super BaseResponse<OrderSendResultResp>> continuation);

    // 我的维修-评价
    @g.b.m("api/app/admin/order/repair/appraise")
    Object appraiseRepairOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            @g.b.r("evaluation") String evaluation,
            @g.b.r("star") String star,
            Continuation<? super BaseResponse<String>> continuation);

    // 我的维修-删除
    @g.b.m("api/app/admin/order/repair/del")
    Object deleteRepairOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            Continuation<? super BaseResponse<String>> continuation);

    // 我的维修-更换
    @g.b.m("api/app/admin/order/repair/replace")
    Object replaceRepairDevice(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            @g.b.r("oldDeviceId") String oldDeviceId,
            @g.b.r("newCode") String newCode,
            @g.b.r("images") String images,
            @g.b.r("remark") String remark,
            Continuation<? super BaseResponse<String>> continuation);

    // 我的维修-根据code获取设备信息
    @g.b.e_2("api/app/admin/order/repair/deviceInfo")
    Object getRepairDeviceInfo(
            @g.b.h("token") String token,
            @g.b.r("code") String code,
            Continuation<? super BaseResponse<RepairDeviceInfoResp>> continuation);

    // 我的维修-根据设备id获取设备信息
    @g.b.e_2("api/app/admin/order/repair/deviceInfoById")
    Object getRepairDeviceInfoById(
            @g.b.h("token") String token,
            @g.b.r("deviceId") String deviceId,
            Continuation<? super BaseResponse<RepairDeviceInfoResp>> continuation);

    // 设备维护-设备型号
    @g.b.e_2("api/app/admin/order/common/deviceModel")
    Object getDeviceModels(
            @g.b.h("token") String token,
            @g.b.r("projectId") String projectId,
            Continuation<? super BaseResponse<? extends List<CommonResp>>> continuation);


    // ----------------------------------------------------------------------------------------------------
    // 设备管理-直连信息
    @g.b.e_2("api/app/admin/device/direct/edit")
    Object getDirectDeviceDetail(
            @g.b.h("token") String token,
            @g.b.r("deviceId") String deviceId,
            Continuation<? super BaseResponse<OrderDetailDeviceResp>> continuation);

    // 设备公共-设备电源模式下拉项
    @g.b.e_2("api/app/admin/common/enums/power")
    Object getPowerEnums(
            @g.b.h("token") String token,
            Continuation<? super BaseResponse<? extends List<CommonResp>>> continuation);

    // 设备直连被绑定列表
    @g.b.e_2("api/app/admin/order/install/directList")
    Object getInstallDirectDeviceList(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            @g.b.r("pageNum") int pageNum,
            @g.b.r("pageSize") int pageSize,
            @g.b.r("code") String code,
            Continuation<? super BaseResponse<? extends List<OrderConnectionDeviceListResp>>> continuation);

    // 设备网关被绑定列表
    @g.b.e_2("api/app/admin/order/install/gatewayList")
    Object getInstallGatewayList(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            @g.b.r("pageNum") int pageNum,
            @g.b.r("pageSize") int pageSize,
            @g.b.r("code") String code,
            Continuation<? super BaseResponse<OrderListResp<OrderGatewayListResp>>> continuation);
    // ----------------------------------------------------------------------------------------------------

    // 我的安装-page
    @g.b.e_2("api/app/admin/order/install/page")
    Object getInstallOrderPage(
            @g.b.h("token") String token,
            @g.b.r("status") String status,
            @g.b.r("pageNum") int pageNum,
            @g.b.r("pageSize") int pageSize,
            @g.b.r("projectName") String projectName,
            Continuation<? super BaseResponse<OrderListResp<OrderInfoInstallResp>>> continuation);

    // 我的安装-更换数量
    @g.b.e_2("api/app/admin/order/install/countNum")
    Object getInstallOrderCount(
            @g.b.h("token") String token,
            @g.b.r("projectName") String projectName,
            Continuation<? super BaseResponse<? extends List<OrderNumResp>>> continuation);

    // 我的安装-解绑
    @g.b.m("api/app/admin/order/install/unbind")
    Object unbindInstallDevice(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            Continuation<? super BaseResponse<String>> continuation);

    // 我的安装-加号-创建安装单
    @g.b.m("api/app/admin/order/install/add/single")
    Object addSingleInstallOrder(
            @g.b.h("token") String token,
            @g.b.r("code") String code,
            @g.b.r("installCountry") String installCountry,
            @g.b.r("installProvince") String installProvince,
            @g.b.r("installCity") String installCity,
            @g.b.r("installRegion") String installRegion,
            @g.b.r("installAddress") String installAddress,
            @g.b.r("locationAddress") String locationAddress,
            @g.b.r("longitude") String longitude,
            @g.b.r("latitude") String latitude,
            @g.b.r("installImg") String installImg,
            @g.b.r("installRemark") String installRemark,
            @g.b.r("installOrder") String installOrder,
            @g.b.r("projectId") String projectId,
            @g.b.r("name") String name,
            @g.b.r("roomNo") String roomNo,
            @g.b.r("account") String account,
            @g.b.r("accountCode") String accountCode,
            @g.b.r("notifier") String notifier,
            Continuation<? super BaseResponse<String>> continuation);

    // 我的安装-加号-创建网关单
    @g.b.m("api/app/admin/order/install/add/gateway")
    Object addGatewayInstallOrder(
            @g.b.h("token") String token,
            @g.b.r("code") String code,
            @g.b.r("installCountry") String installCountry,
            @g.b.r("installProvince") String installProvince,
            @g.b.r("installCity") String installCity,
            @g.b.r("installRegion") String installRegion,
            @g.b.r("installAddress") String installAddress,
            @g.b.r("locationAddress") String locationAddress,
            @g.b.r("longitude") String longitude,
            @g.b.r("latitude") String latitude,
            @g.b.r("installImg") String installImg,
            @g.b.r("installRemark") String installRemark,
            @g.b.r("installOrder") String installOrder,
            @g.b.r("projectId") String projectId,
            @g.b.r("name") String name,
            @g.b.r("account") String account,
            @g.b.r("accountCode") String accountCode,
            @g.b.r("notifier") String notifier,
            Continuation<? super BaseResponse<String>> continuation);

    // 我的安装-加号-创建子设备安装单
    @g.b.m("api/app/admin/order/install/add/child")
    Object addChildInstallOrder(
            @g.b.h("token") String token,
            @g.b.r("code") String code,
            @g.b.r("installCountry") String installCountry,
            @g.b.r("installProvince") String installProvince,
            @g.b.r("installCity") String installCity,
            @g.b.r("installRegion") String installRegion,
            @g.b.r("installAddress") String installAddress,
            @g.b.r("locationAddress") String locationAddress,
            @g.b.r("longitude") String longitude,
            @g.b.r("latitude") String latitude,
            @g.b.r("installImg") String installImg,
            @g.b.r("installRemark") String installRemark,
            @g.b.r("installOrder") String installOrder,
            @g.b.r("projectId") String projectId,
            @g.b.r("gatewayId") String gatewayId,
            @g.b.r("name") String name,
            @g.b.r("roomNo") String roomNo,
            @g.b.r("account") String account,
            @g.b.r("accountCode") String accountCode,
            @g.b.r("notifier") String notifier,
            Continuation<? super BaseResponse<String>> continuation);

    // 我的安装-单个设备信息
    @g.b.e_2("api/app/admin/order/install/detail")
    Object getInstallOrderDetail(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            Continuation<? super BaseResponse<OrderDetailInstallResp>> continuation);

    // 我的安装-报警联系人 短信验证码
    @g.b.m("api/app/admin/order/install/send/code")
    Object sendInstallCode(
            @g.b.h("token") String token,
            @g.b.r("phone") String phone,
            Continuation<? super BaseResponse<? extends Object>> continuation);

    // 我的安装-安装人员 下拉框
    @g.b.e_2("api/app/admin/order/common/engineer")
    Object getEngineers(
            @g.b.h("token") String token,
            @g.b.r("type") String type,
            @g.b.r("orderId") String orderId,
            Continuation<? super BaseResponse<? extends List<EngineerInfoResp>>> continuation);

    // 我的安装-通用下拉框选项
    @g.b.e_2("api/app/admin/common/select/gateway")
    Object getGatewayOptions(
            @g.b.h("token") String token,
            @g.b.r("projectId") String projectId,
            Continuation<? super BaseResponse<? extends List<CommonResp>>> continuation);

    // 我的安装-签到
    @g.b.m("api/app/admin/order/install/signIn")
    Object signInInstallOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            Continuation<? super BaseResponse<String>> continuation);

    // 我的安装-接受
    @g.b.m("api/app/admin/order/install/accept")
    Object acceptInstallOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            Continuation<? super BaseResponse<String>> continuation);

    // 我的安装-拒绝
    @g.b.m("api/app/admin/order/install/reject")
    Object rejectInstallOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            @g.b.r("refuseReason") String refuseReason,
            Continuation<? super BaseResponse<String>> continuation);

    // 我的安装-提交审核
    @g.b.m("api/app/admin/order/install/verifyApply")
    Object applyInstallVerify(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            Continuation<? super BaseResponse<String>> continuation);

    // 我的安装-审核通过
    @g.b.m("api/app/admin/order/install/verify")
    Object verifyInstallOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            @g.b.r("verify") String verify,
            Continuation<? super BaseResponse<String>> continuation);

    // 我的安装-重新指派
    @g.b.m("api/app/admin/order/install/assign")
    Object assignInstallOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            @g.b.r("engineers") String engineers,
            Continuation<? super BaseResponse<OrderSendResultResp>> continuation);

    // 我的安装-评价
    @g.b.m("api/app/admin/order/install/appraise")
    Object appraiseInstallOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            @g.b.r("evaluation") String evaluation,
            @g.b.r("star") String star,
            Continuation<? super BaseResponse<String>> continuation);

    // 我的安装-统计信息
    @g.b.m("api/app/admin/order/install/statis")
    Object getInstallStatistics(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            Continuation<? super BaseResponse<? extends List<OverviewInfoResp>>> continuation);

    // ----------------------------------------------------------------------------------------------------

    // 设备安装信息-直连信息编辑
    @g.b.m("api/app/admin/device/direct/edit")
    Object editDirectDevice(
            @g.b.h("token") String token,
            @g.b.r("deviceId") String deviceId,
            @g.b.r("name") String name,
            @g.b.r("images") String images,
            @g.b.r("localAddress") String localAddress,
            @g.b.r("roomNo") String roomNo,
            @g.b.r("installCountry") String installCountry,
            @g.b.r("installProvince") String installProvince,
            @g.b.r("installCity") String installCity,
            @g.b.r("installRegion") String installRegion,
            @g.b.r("installAddress") String installAddress,
            @g.b.r("notifier") String notifier,
            Continuation<? super BaseResponse<SimpleResp>> continuation);

    // 网关安装信息
    @g.b.e_2("api/app/admin/device/gateway/edit")
    Object getGatewayDeviceDetail(
            @g.b.h("token") String token,
            @g.b.r("deviceId") String deviceId,
            Continuation<? super BaseResponse<OrderDetailDeviceResp>> continuation);

    // 设备安装信息-网关信息编辑
    @g.b.m("api/app/admin/device/gateway/edit")
    Object editGatewayDevice(
            @g.b.h("token") String token,
            @g.b.r("deviceId") String deviceId,
            @g.b.r("name") String name,
            @g.b.r("power") String power,
            @g.b.r("images") String images,
            @g.b.r("localAddress") String localAddress,
            @g.b.r("installCountry") String installCountry,
            @g.b.r("installProvince") String installProvince,
            @g.b.r("installCity") String installCity,
            @g.b.r("installRegion") String installRegion,
            @g.b.r("installAddress") String installAddress,
            Continuation<? super BaseResponse<SimpleResp>> continuation);

    // 子设备安装信息
    @g.b.e_2("api/app/admin/device/child/edit")
    Object getChildDeviceDetail(
            @g.b.h("token") String token,
            @g.b.r("deviceId") String deviceId,
            Continuation<? super BaseResponse<OrderDetailDeviceResp>> continuation);

    // 设备安装信息-子设备信息编辑
    @g.b.m("api/app/admin/device/child/edit")
    Object editChildDevice(
            @g.b.h("token") String token,
            @g.b.r("deviceId") String deviceId,
            @g.b.r("name") String name,
            @g.b.r("gatewayId") String gatewayId,
            @g.b.r("images") String images,
            @g.b.r("localAddress") String localAddress,
            @g.b.r("roomNo") String roomNo,
            @g.b.r("installCountry") String installCountry,
            @g.b.r("installProvince") String installProvince,
            @g.b.r("installCity") String installCity,
            @g.b.r("installRegion") String installRegion,
            @g.b.r("installAddress") String installAddress,
            @g.b.r("notifier") String notifier,
            Continuation<? super BaseResponse<SimpleResp>> continuation);

    // ----------------------------------------------------------------------------------------------------
    //设备维护

    // 设备预设置信息
    @g.b.e_2("api/app/admin/device/preset")
    Object getPresetDeviceInfo(
            @g.b.h("token") String token,
            @g.b.r("code") String code,
            @g.b.r("type") String type,
            Continuation<? super BaseResponse<DevicePresetInfoResp>> continuation);


    // 设备维护-创建设备维护单
    @g.b.m("api/app/admin/order/maintenance/create")
    Object createMaintenanceOrder(
            @g.b.h("token") String token,
            @g.b.r("projectId") String projectId,
            @g.b.r("remark") String remark,
            @g.b.r("engineers") String engineers,
            @g.b.r("deviceModel") String deviceModel,
            @g.b.r("siteIds") String siteIds,
            Continuation<? super BaseResponse<? extends Object>> continuation);

    // 设备维护-更换数量
    @g.b.e_2("api/app/admin/order/maintenance/countNum")
    Object getMaintenanceOrderCount(
            @g.b.h("token") String token,
            @g.b.r("projectName") String projectName,
            Continuation<? super BaseResponse<? extends List<OrderNumResp>>> continuation);

    // 设备维护-page
    @g.b.e_2("api/app/admin/order/maintenance/page")
    Object getMaintenanceOrderPage(
            @g.b.h("token") String token,
            @g.b.r("status") String status,
            @g.b.r("pageNum") int pageNum,
            @g.b.r("pageSize") int pageSize,
            @g.b.r("projectName") String projectName,
            Continuation<? super BaseResponse<OrderListResp<OrderInfoMaintenanceResp>>> continuation);

    // 设备维护-详情
    @g.b.e_2("api/app/admin/order/maintenance/detail")
    Object getMaintenanceOrderDetail(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            Continuation<? super BaseResponse<OrderDetailMaintenanceResp>> continuation);

    // 设备维护-签到
    @g.b.m("api/app/admin/order/maintenance/signIn")
    Object signInMaintenanceOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            Continuation<? super BaseResponse<String>> continuation);

    // 设备维护-接受
    @g.b.m("api/app/admin/order/maintenance/accept")
    Object acceptMaintenanceOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            Continuation<? super BaseResponse<String>> continuation);

    // 设备维护-拒绝
    @g.b.m("api/app/admin/order/maintenance/reject")
    Object rejectMaintenanceOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            @g.b.r("refuseReason") String refuseReason,
            Continuation<? super BaseResponse<String>> continuation);

    // 设备维护-提交审核
    @g.b.m("api/app/admin/order/maintenance/verifyApply")
    Object applyMaintenanceVerify(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            @g.b.r("images") String images,
            @g.b.r("remark") String remark,
            Continuation<? super BaseResponse<String>> continuation);

    // 设备维护-审核通过
    @g.b.m("api/app/admin/order/maintenance/verify")
    Object verifyMaintenanceOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            @g.b.r("verify") String verify,
            Continuation<? super BaseResponse<String>> continuation);

    // 设备维护-重新指派
    @g.b.m("api/app/admin/order/maintenance/assign")
    Object assignMaintenanceOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            @g.b.r("engineers") String engineers,
            Continuation<? super BaseResponse<OrderSendResultResp>> continuation);

    // 设备维护-评价
    @g.b.m("api/app/admin/order/maintenance/appraise")
    Object appraiseMaintenanceOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            @g.b.r("evaluation") String evaluation,
            @g.b.r("star") String star,
            Continuation<? super BaseResponse<String>> continuation);

    // 设备维护-删除
    @g.b.m("api/app/admin/order/maintenance/del")
    Object deleteMaintenanceOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            Continuation<? super BaseResponse<String>> continuation);

    // 设备维护-维护点位
    @g.b.m("api/app/admin/order/maintenance/maintenanceSite")
    Object maintenanceSite(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            @g.b.r("orderId") String orderId,
            @g.b.r("longitude") String longitude,
            @g.b.r("latitude") String latitude,
            Continuation<? super BaseResponse<String>> continuation);

    // ----------------------------------------------------------------------------------------------------

    // 我的巡检-创建巡检单
    @g.b.m("api/app/admin/order/inspect/create")
    Object createInspectOrder(
            @g.b.h("token") String token,
            @g.b.r("projectId") String projectId,
            @g.b.r("remark") String remark,
            @g.b.r("engineers") String engineers,
            @g.b.r("deviceModel") String deviceModel,
            @g.b.r("siteIds") String siteIds,
            Continuation<? super BaseResponse<? extends Object>> continuation);


    // 我的巡检-更换数量
    @g.b.e_2("api/app/admin/order/inspect/countNum")
    Object getInspectOrderCount(
            @g.b.h("token") String token,
            @g.b.r("projectName") String projectName,
            Continuation<? super BaseResponse<? extends List<OrderNumResp>>> continuation);

    // 我的巡检-page
    @g.b.e_2("api/app/admin/order/inspect/page")
    Object getInspectOrderPage(
            @g.b.h("token") String token,
            @g.b.r("status") String status,
            @g.b.r("pageNum") int pageNum,
            @g.b.r("pageSize") int pageSize,
            @g.b.r("projectName") String projectName,
            Continuation<? super BaseResponse<OrderListResp<OrderInfoInspectResp>>> continuation);

    // 我的巡检-详情
    @g.b.e_2("api/app/admin/order/inspect/detail")
    Object getInspectOrderDetail(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            Continuation<? super BaseResponse<OrderDetailInspectResp>> continuation);

    // 我的巡检-签到
    @g.b.m("api/app/admin/order/inspect/signIn")
    Object signInInspectOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            Continuation<? super BaseResponse<String>> continuation);

    // 我的巡检-接受
    @g.b.m("api/app/admin/order/inspect/accept")
    Object acceptInspectOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            Continuation<? super BaseResponse<String>> continuation);

    // 我的巡检-拒绝
    @g.b.m("api/app/admin/order/inspect/reject")
    Object rejectInspectOrder(
            @g.b.h("token") String token,
            @g.b.r("orderId") String orderId,
            @g.b.r("refuseReason") String refuseReason,
            Continuation<? super BaseResponse<String>> continuation);

    // 我的巡检-提交审核
    @g.b.m("api/app/admin/order/inspect/verifyApply")
    Object applyInspectVerify(
            @g.b.h("token") String token,
            @g.b.r("orderId") String orderId,
            @g.b.r("images") String images,
            @g.b.r("remark") String remark,
            Continuation<? super BaseResponse<String>> continuation);


    // 我的巡检-巡检点位
    @g.b.m("api/app/admin/order/inspect/inspectSite")
    Object inspectSite(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            @g.b.r("orderId") String orderId,
            @g.b.r("longitude") String longitude,
            @g.b.r("latitude") String latitude,
            Continuation<? super BaseResponse<String>> continuation);

    // 我的巡检-审核通过
    @g.b.m("api/app/admin/order/inspect/verify")
    Object verifyInspectOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            @g.b.r("verify") String verify,
            Continuation<? super BaseResponse<String>> continuation);

    // 我的巡检-重新指派
    @g.b.m("api/app/admin/order/inspect/assign")
    Object assignInspectOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            @g.b.r("engineers") String engineers,
            Continuation<? super BaseResponse<OrderSendResultResp>> continuation);

    // 我的巡检-评价
    @g.b.m("api/app/admin/order/inspect/appraise")
    Object appraiseInspectOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            @g.b.r("evaluation") String evaluation,
            @g.b.r("star") String star,
            Continuation<? super BaseResponse<String>> continuation);

    // 我的巡检-删除
    @g.b.m("api/app/admin/order/inspect/del")
    Object deleteInspectOrder(
            @g.b.h("token") String token,
            @g.b.r("id") String id,
            Continuation<? super BaseResponse<String>> continuation);
}
