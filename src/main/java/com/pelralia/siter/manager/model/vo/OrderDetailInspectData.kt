package com.pelralia.siter.manager.model.vo

/**
 * Every property is a var, so equals and hashCode follow current values; changing one after using
 * the object as a hash key breaks lookups. Every constructor argument is required.
 */
data class OrderDetailInspectData(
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
    var inspectRemark: String,
    var signInTime: Long,
    var sites: List<OrderInspectSiteData>,
    var star: Int,
    var status: String,
    var statusName: String,
    var verifyOpinion: String,
    var verifyTime: Long,
    var images: String
)
