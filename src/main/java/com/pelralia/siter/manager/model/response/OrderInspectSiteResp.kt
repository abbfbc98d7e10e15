/*
 * Holds one inspected site of an order. All of its properties are mutable and nullable.
 */
package com.pelralia.siter.manager.model.response

data class OrderInspectSiteResp (
    var id: String?,
    var images: String?,
    var inspectTime: Long?,
    var name: String?,
    var latitude: Double?,
    var longitude: Double?,
    var orderId: String?,
    var remark: String?,
    var siteId: String?,
    var status: String?
)
