package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.enums.ProductTrackingOrderType

/**
 * 产品追溯下单信息数据
 */
data class ProductTrackingOrderDetailData(
    /// 完成时间
    var finishDate: String,

    /// 生产中心
    var manufacturingCenter: String,

    /// 物料信息
    var materials: List<MaterialInfoData>,

    /// 作业班组
    var operationTeam: String,

    /// 下单时间
    var orderDate: String,

    /// 下单号
    var orderNumber: String,

    // 产品类型
    var orderType: ProductTrackingOrderType
)
