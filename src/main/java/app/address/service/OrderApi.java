package app.address.service;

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
 * 订单服务接口
 * 提供订单管理相关功能
 */
public interface OrderApi {

    /**
     * Every method here is a Kotlin suspend function whose result arrives wrapped in BaseResponse.
     * The Object return is either that response or the suspension marker, so Java callers must not
     * cast it directly.
     */
    Object getCommonList(String query, String area, Continuation<? super BaseResponse<? extends List<CommonResp>>> $completion);

    /**
     * getOrderNums, getOrderNumList, getOrderNumsByType and getOrderNumSummary all resolve to a
     * list of OrderNumResp.
     */
    Object getOrderNums(String query, String status, Continuation<? super BaseResponse<? extends List<OrderNumResp>>> $completion);

    Object confirmOrder(String ip, String code, Continuation<? super BaseResponse<String>> $completion);

    /**
     * getOrderDeviceDetail, getOrderDeviceInfo and getOrderDeviceRecord all resolve to
     * OrderDetailDeviceResp and differ only in their arguments.
     */
    Object getOrderDeviceDetail(String code, String date, Continuation<? super BaseResponse<OrderDetailDeviceResp>> $completion);

    Object finishOrder(String code, String name, Continuation<? super BaseResponse<String>> $completion);

    Object getOrderDeviceInfo(String token, String procode, Continuation<? super BaseResponse<OrderDetailDeviceResp>> $completion);

    Object startOrder(String itemcode, String itemId, Continuation<? super BaseResponse<String>> $completion);

    Object pauseOrder(String email, String token, Continuation<? super BaseResponse<String>> $completion);

    Object cancelOrderTask(String code, String name, Continuation<? super BaseResponse<String>> $completion);

    Object getRepairDeviceInfo(String date, String timestamp, Continuation<? super BaseResponse<RepairDeviceInfoResp>> $completion);

    Object getOrderDeviceRecord(String nonce, String content, Continuation<? super BaseResponse<OrderDetailDeviceResp>> $completion);

    Object getInstallDetail(String endMs, String pageSize, Continuation<? super BaseResponse<OrderDetailInstallResp>> $completion);

    Object resetOrder(String code, String amountStr, Continuation<? super BaseResponse<String>> $completion);

    Object getCommonRecords(String firmwareId, String configName, Continuation<? super BaseResponse<? extends List<CommonResp>>> $completion);

    Object updateOrderState(String jobId, String strOrderId, Continuation<? super BaseResponse<String>> $completion);

    Object validateOrder(String email, String token, Continuation<? super BaseResponse<String>> $completion);

    Object submitOrder(String id, String content, Continuation<? super BaseResponse<String>> $completion);

    /**
     * The five paged list calls share the shape String, String, int, int, String and differ only
     * in the element type of OrderListResp. The two ints are positional, so swapping them still
     * compiles.
     */
    Object getMaintenanceOrders(String itemcode, String costUnit, int length, int dataType, String countryFlag, Continuation<? super BaseResponse<OrderListResp<OrderInfoMaintenanceResp>>> $completion);

    /**
     * All twenty parameters are Strings, so a shifted or swapped argument compiles without error.
     * Keep the declared order. orderType and orderType1 are separate parameters, and both are
     * sent.
     */
    Object saveOrderDetail(String orderType, String orderId, String area, String orderType1, String devaddress, String devname, String loopTime, String itemcode, String date, String attachmentPath, String errorInfo, String manageType, String signal, String dataType, String shopCode, String item, String itemId, String jori, String msgId, String remark, Continuation<? super BaseResponse<String>> $completion);

    /**
     * Nineteen positional Strings. gatewayId and gatewayId1 are distinct arguments. signal and
     * loopTime come last here but sit in the middle of saveOrderDetail.
     */
    Object saveOrderDraft(String hash, String props, String serial, String gatewayId, String deviceId, String itemdetail, String attachmentPath, String operator, String userId, String creator, String carrierId, String orderId, String msgInfo, String gatewayId1, String platform, String pageSize, String funcName, String signal, String loopTime, Continuation<? super BaseResponse<String>> $completion);

    /**
     * This shares many names with saveOrderDraft but not their positions. Here gatewayId comes
     * before serial, the reverse of saveOrderDraft, so arguments cannot be forwarded in the same
     * order.
     */
    Object saveOrderNote(String itemId, String value, String attachmentPath, String hash, String props, String gatewayId, String serial, String status, String unit, String creator, String carrierId, String customCode, String orderId, String msgInfo, String platform, String gatewayId1, String pageSize, String funcName, Continuation<? super BaseResponse<String>> $completion);

    /**
     * addOrderRecord, addOrderItem and addOrderLine resolve to SimpleResp rather than a plain
     * String.
     */
    Object addOrderRecord(String signature, String deviceInfo, String deviceId, String platform, String gatewayId, String itemdetail, String devaddress, String devname, String endTime, String serviceUser, String projectName, String gatewayId1, String remark, Continuation<? super BaseResponse<SimpleResp>> $completion);

    Object addOrderItem(String attachmentPath, String srcOrderType, String gatewayId, String orderId, String svcUser, String projectNo, String pageSize, String itemcode, String startTime, String orderNo, String loopTime, String remark, Continuation<? super BaseResponse<SimpleResp>> $completion);

    /**
     * userid, userid1 and userid2 are three separate positional arguments.
     */
    Object addOrderLine(String sceneId, String userid, String userid1, String code, String manageType, String userid2, String timezone, String gatewayId, String itemdetail, String name, String remark, Continuation<? super BaseResponse<SimpleResp>> $completion);

    /**
     * This takes empno between itemdetail and remark. submitOrderForm has the same leading four
     * arguments and remark but no empno, so a misplaced argument shifts remark. The payload is
     * typed only as Object, so check its runtime type before casting.
     */
    Object submitOrderData(String orderId, String itemId, String itemcode, String itemdetail, String empno, String remark, Continuation<? super BaseResponse<? extends Object>> $completion);

    Object submitOrderForm(String orderId, String itemId, String itemcode, String itemdetail, String remark, Continuation<? super BaseResponse<? extends Object>> $completion);

    Object getInstallOrders(String itemcode, String costUnit, int length, int dataType, String countryFlag, Continuation<? super BaseResponse<OrderListResp<OrderInfoInstallResp>>> $completion);

    Object updateOrderInfo(String orderId, String userUid, String assistId, String status, String timestamp, String remark, Continuation<? super BaseResponse<String>> $completion);

    Object reviewOrder(String snCode, String date, String rentUserId, String signature, String remark, Continuation<? super BaseResponse<String>> $completion);

    Object assignOrder(String entityId, String deviceId, String srcOrderType, String status, Continuation<? super BaseResponse<String>> $completion);

    /**
     * sendOrderResult, dispatchOrder, forwardOrder and resendOrder all resolve to
     * OrderSendResultResp.
     */
    Object sendOrderResult(String orderId, String serviceNo, String quantity, Continuation<? super BaseResponse<OrderSendResultResp>> $completion);

    /**
     * getCommonByKey takes a single String. getCommonList, getCommonRecords and getCommonBatch
     * take two or three, and all resolve to lists of CommonResp.
     */
    Object getCommonByKey(String costUnit, Continuation<? super BaseResponse<? extends List<CommonResp>>> $completion);

    /**
     * The ints date and folderId sit between the String arguments, and position and type bind
     * them, not their names.
     */
    Object getConnectionDevices(String startDate, String endDate, int date, int folderId, String keyword, Continuation<? super BaseResponse<? extends List<OrderConnectionDeviceListResp>>> $completion);

    Object checkOrder(String orderId, String language, String localViewUrl, String errorNum, String devaddress, Continuation<? super BaseResponse<String>> $completion);

    Object verifyOrder(String email, String token, String orderId, String remark, Continuation<? super BaseResponse<String>> $completion);

    Object getCommonBatch(String costUnit, String areaCode, String type, Continuation<? super BaseResponse<? extends List<CommonResp>>> $completion);

    Object getInspectDetail(String itemcode, String costUnit, Continuation<? super BaseResponse<OrderDetailInspectResp>> $completion);

    Object getRepairOrders(String itemcode, String costUnit, int length, int dataType, String countryFlag, Continuation<? super BaseResponse<OrderListResp<OrderInfoRepairResp>>> $completion);

    Object syncOrderData(String orderId, String srvFlag, String deviceId, String extNo, String taskId, String timestamp, Continuation<? super BaseResponse<? extends Object>> $completion);

    Object syncOrderStatus(String accessToken, String requestJson, String appKey, String remark, Continuation<? super BaseResponse<String>> $completion);

    Object getEngineers(String deviceId, String isSubmit, String uuid, Continuation<? super BaseResponse<? extends List<EngineerInfoResp>>> $completion);

    Object deleteOrder(String id, String batch, Continuation<? super BaseResponse<String>> $completion);

    Object getGatewayOrders(String orderType, String uids, int length, int dataType, String countryFlag, Continuation<? super BaseResponse<OrderListResp<OrderGatewayListResp>>> $completion);

    Object bindOrderGateway(String orderId, String orderStatus, String manageType, Continuation<? super BaseResponse<String>> $completion);

    Object unbindOrderGateway(String orderId, String orderName, Continuation<? super BaseResponse<String>> $completion);

    Object getInspectOrders(String itemcode, String costUnit, int length, int dataType, String countryFlag, Continuation<? super BaseResponse<OrderListResp<OrderInfoInspectResp>>> $completion);

    Object closeOrder(String srcToken, String userType, String srcEmail, String srcNum, Continuation<? super BaseResponse<String>> $completion);

    Object dispatchOrder(String token, String ieProdCode, String quality, Continuation<? super BaseResponse<OrderSendResultResp>> $completion);

    Object markOrderDone(String itemcode, String costUnit, String dataType, String srcOrderType, Continuation<? super BaseResponse<String>> $completion);

    Object markOrderReady(String orderId, String srvName, String srvCode, Continuation<? super BaseResponse<String>> $completion);

    Object markOrderSeen(String orderId, String mobile, Continuation<? super BaseResponse<String>> $completion);

    Object rejectOrder(String mailId, String deviceTypeId, String deviceType, String fullDeviceType, Continuation<? super BaseResponse<String>> $completion);

    Object approveOrder(String orderId, String host, String remark, Continuation<? super BaseResponse<String>> $completion);

    Object archiveOrder(String mailId, String database, String orderId, String orderNo, Continuation<? super BaseResponse<String>> $completion);

    Object getDevicePreset(String orderId, String orderStatus, String manageType, Continuation<? super BaseResponse<DevicePresetInfoResp>> $completion);

    Object hideOrder(String token, String sourceType, String orderIds, Continuation<? super BaseResponse<String>> $completion);

    Object restoreOrder(String uid, String deviceTypeId, String deviceType, Continuation<? super BaseResponse<String>> $completion);

    Object getOrderNumList(String orderId, String dnCode, Continuation<? super BaseResponse<? extends List<OrderNumResp>>> $completion);

    Object forwardOrder(String orderId, String language, String quantity, Continuation<? super BaseResponse<OrderSendResultResp>> $completion);

    Object getOrderNumsByType(String itemcode, String costUnit, Continuation<? super BaseResponse<? extends List<OrderNumResp>>> $completion);

    Object transferOrder(String entityId, String deviceId, String error, Continuation<? super BaseResponse<String>> $completion);

    Object recallOrder(String entityId, String error, String errorMap, Continuation<? super BaseResponse<String>> $completion);

    Object getOrderStatus(String valueType, String userID, Continuation<? super BaseResponse<? extends Object>> $completion);

    Object resendOrder(String signature, String deviceId, String callback, Continuation<? super BaseResponse<OrderSendResultResp>> $completion);

    /**
     * getRepairDeviceInfo and getRepairDeviceByOrder both resolve to RepairDeviceInfoResp.
     */
    Object getRepairDeviceByOrder(String entityId, String deviceId, Continuation<? super BaseResponse<RepairDeviceInfoResp>> $completion);

    Object escalateOrder(String entityId, String deviceId, String destData, Continuation<? super BaseResponse<String>> $completion);

    Object getOrderNumSummary(String flag, String dataType, Continuation<? super BaseResponse<? extends List<OrderNumResp>>> $completion);

    Object duplicateOrder(String itemcode, String statusId, Continuation<? super BaseResponse<String>> $completion);

    Object getMaintenanceDetail(String taskNo, String detailId, Continuation<? super BaseResponse<OrderDetailMaintenanceResp>> $completion);

    Object getRepairDetail(String handleId, String taskNo, Continuation<? super BaseResponse<OrderDetailRepairResp>> $completion);

    /**
     * This shares OverviewInfoResp with OverviewApi.getOverviewInfoList but takes different
     * arguments.
     */
    Object getOverviewInfos(String token, String ek, Continuation<? super BaseResponse<? extends List<OverviewInfoResp>>> $completion);
}
