/*
 * Describes one work order of a tracked product, with its dates, centre, team, type and an
 * optional material list.
 */
package com.pelralia.siter.manager.model.response

/**
 * Dates stay unparsed strings.
 */
data class ProductTrackingOrderDetailResp (

    /**
     * 完成时间
     */
    var finishDate : String?,
    /**
     * 制造中心
     */
    var manufacturingCenter : String?,

    var materials : List<MaterialInfo>?,

    var operationTeam : String?,
    /**
     * 下单时间
     */
    var orderDate : String?,
    /**
     * 工单号
     */
    var orderNumber : String?,

    var orderType : String?,
)
