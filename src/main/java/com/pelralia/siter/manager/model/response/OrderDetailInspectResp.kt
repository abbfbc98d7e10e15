/*
 * Holds one order's details for its inspection response, including location, counts, timestamps,
 * assigned engineers, sites, evaluation, verification and inspection remarks, as a single
 * nullable-field data record.
 */
package com.pelralia.siter.manager.model.response

/**
 * Every property is a nullable var, so callers must handle any field being absent; the generated
 * equals, hashCode and copy cover all properties, including both mutable lists, which copy shares
 * rather than duplicates.
 */
data class OrderDetailInspectResp(
        var address: String?,
        var assignTime: Long?,
        var childNum: Int?,
        var city: String?,
        var completeTime: Long?,
        var country: String?,
        var createTime: Long?,
        var deviceNum: Int?,
        var engineers: MutableList<EngineerInfoResp>?,
        var evaluation: String?,
        var evaluationTime: Long?,
        var gatewayNum: Int?,
        var id: String?,
        var latitude: Double?,
        var longitude: Double?,
        var orderCode: String?,
        var projectId: String?,
        var projectName: String?,
        var province: String?,
        var receiveTime: Long?,
        var region: String?,
        var remark: String?,
        //验收备注
        var inspectRemark: String?,
        var signInTime: Long?,
        var sites: MutableList<OrderInspectSiteResp>?,
        var star: Int?,
        var status: String?,
        var statusName: String?,
        var verifyOpinion: String?,
        var verifyTime: Long?,
        var images:String?
)
