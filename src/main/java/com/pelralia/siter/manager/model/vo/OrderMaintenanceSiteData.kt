/*
 * Holds an order's site record with non-null mutable fields, like the inspection record but with
 * maintenanceTime.
 */
package com.pelralia.siter.manager.model.vo

data class OrderMaintenanceSiteData(
    var id: String,
    var images: String,
    var maintenanceTime: Long,
    var name: String,
    var latitude: Double,
    var longitude: Double,
    var orderId: String,
    var remark: String,
    var siteId: String,
    var status: String
)
