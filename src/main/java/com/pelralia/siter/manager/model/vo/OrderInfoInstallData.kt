/*
 * Holds an install order's location, project, rating, timing and count details as non-null,
 * mutable properties.
 */
package com.pelralia.siter.manager.model.vo

/**
 * The converter fills these positionally, so reordering parameters silently mismatches values of
 * the same type.
 */
data class OrderInfoInstallData(
    var address: String,
    var city: String,
    var country: String,
    var engineerNum: Int,
    var evaluation: String,
    var evaluationTime: Long,
    var gatewayNum: Int,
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
    var status: String,
    var childNum: Int,
    var directNum: Int
)
