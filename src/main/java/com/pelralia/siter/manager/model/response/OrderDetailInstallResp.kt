/*
 * Holds one order's details in a single data class: address and coordinates, several timestamps,
 * the engineerName list, evaluation, verification and status.
 */
package com.pelralia.siter.manager.model.response

/**
 * Every property is a nullable var with no default, so all 27 arguments must be passed on
 * construction. The generated equals, hashCode and copy cover every property, including the
 * mutable engineerName list.
 */
data class OrderDetailInstallResp(
        var address: String?,
        var city: String?,
        var country: String?,
        var province: String?,
        var region: String?,
        var assignTime: Long?,
        var completeTime: Long?,
        var createTime: Long?,
        var signInTime: Long?,
        var engineerName: MutableList<EngineerInfoResp>?,
        var evaluation: String?,
        var evaluationTime: Long?,
        var id: String?,
        var latitude: Double?,
        var longitude: Double?,
        var orderCode: String?,
        var projectId: String?,
        var projectName: String?,
        var receiveTime: Long?,
        var remark: String?,
        var star: Int?,
        var verifyOpinion: String?,
        var verifyTime: Long?,
        var origin: String?,
        var originName: String?,
        var status: String?,
        var statusName: String?
)
