/*
 * Holds one maintenance order's address, coordinates, project, engineer count, star rating,
 * sign-in time and status as mutable, non-null properties.
 */
package com.pelralia.siter.manager.model.vo

data class OrderInfoMaintenanceData(
    var address: String,
    var area: String,
    var city: String,
    var country: String,
    var engineerNum: Int,
    var id: String,
    var latitude: Double,
    var longitude: Double,
    var projectId: String,
    var projectName: String,
    var province: String,
    var region: String,
    var remark: String,
    var star: Int,
    var signInTime: Long,
    var status: String
)
