package com.pelralia.siter.manager.model.response

/**
 * Description: <基站> <br>
 */
data class OrderMaintenanceSiteResp(
    var id: String?,
    var images: String?,
    var maintenanceTime: Long?,
    var name: String?,
    var latitude: Double?,
    var longitude: Double?,
    var orderId: String?,
    var remark: String?,
    var siteId: String?,
    var status: String?
)
