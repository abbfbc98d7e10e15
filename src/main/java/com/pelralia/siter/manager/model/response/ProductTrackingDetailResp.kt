/*
 * Carries one tracked product's identifiers, inspection results, order data and nested work-order
 * details in a data class whose fields are all mutable and nullable.
 */
package com.pelralia.siter.manager.model.response

/**
 * Dates are plain strings and are never parsed here, so callers format or compare them themselves;
 * orders may be null or empty.
 */
data class ProductTrackingDetailResp(
    var code: String?,
    /**
     * 发货时间
     */
    var deliveryDate: String?,
    var erpModel: String?,
    var id: String?,
    var imei: String?,
    /**
     * 检验批次
     */
    var inspectionBatch: String?,
    /**
     * 检验人员
     */
    var inspectionPersonnel: String?,
    /**
     * 产品检验编号
     */
    var inspectionReport: String?,
    /**
     * 检验状态编号
     */
    var inspectionState: String?,
    /**
     * 检验状态名称
     */
    var inspectionStateName: String?,
    /**
     * 下单日期
     */
    var orderDate: String?,
    /**
     * 订单号
     */
    var orderNumber: String?,
    var orders : List<ProductTrackingOrderDetailResp>?,
    var serialNumber: String?
)
