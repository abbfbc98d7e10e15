package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.enums.InspectionState

/**
 * 产品追溯详情数据
 */
class ProductTrackingDetailData (
    /// 产品编码
    var code: String,

    /// 出货日期
    var deliveryDate: String,

    /// 设计型号
    var erpModel: String,

    /// 编号
    var id: String,

    /// IMEI
    var imei: String,

    /// 检验批次
    var inspectionBatch: String,

    /// 检验人员
    var inspectionPersonnel: String,

    /// 检验报告
    var inspectionReport: String,

    /// 检验状态
    var inspectionState: InspectionState,

    /// 检验状态名称
    var inspectionStateName: String,

    /// 下单日期
    var orderDate: String,

    /// 下单号
    var orderNumber: String,

    // 下单信息
    var orders: List<ProductTrackingOrderDetailData>,

    /// 序列号
    var serialNumber: String
)
