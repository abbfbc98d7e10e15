package com.pelralia.siter.manager.model.vo

/**
 * Every property is a non-null constructor parameter, so all must be supplied. Equality and
 * hashCode cover every var, so changing one breaks lookups where the instance is a hash key.
 */
data class OrderDetailMaintenanceData(
    var address: String,
    var assignTime: Long,
    var childNum: Int,
    var city: String,
    var completeTime: Long,
    var country: String,
    var createTime: Long,
    var deviceNum: Int,
    var engineers: List<SendOrdersPersonData>,
    var evaluation: String,
    var evaluationTime: Long,
    var gatewayNum: Int,
    var id: String,
    var latitude: Double,
    var longitude: Double,
    var orderCode: String,
    var projectId: String,
    var projectName: String,
    var province: String,
    var receiveTime: Long,
    var region: String,
    var remark: String,
    var maintenanceRemark: String,
    var signInTime: Long,
    var sites: List<OrderMaintenanceSiteData>,
    var star: Int,
    var status: String,
    var statusName: String,
    var verifyOpinion: String,
    var verifyTime: Long,
    var images: String
)
