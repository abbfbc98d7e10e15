package com.pelralia.siter.manager.model.vo

/**
 * Only engineerName has a default, a new empty list per instance; copy() reuses the same list, so
 * changing it affects both objects.
 */
data class OrderDetailInstallData(
    var address: String,
    var city: String,
    var country: String,
    var province: String,
    var region: String,
    var assignTime: Long,
    var completeTime: Long,
    var createTime: Long,
    var signInTime: Long,
    var engineerName: MutableList<SendOrdersPersonData> = arrayListOf(),
    var evaluation: String,
    var evaluationTime: Long,
    var id: String,
    var latitude: Double,
    var longitude: Double,
    var orderCode: String,
    var projectId: String,
    var projectName: String,
    var receiveTime: Long,
    var remark: String,
    var star: Int,
    var verifyOpinion: String,
    var verifyTime: Long,
    var origin: String,
    var originName: String,
    var status: String,
    var statusName: String
)
