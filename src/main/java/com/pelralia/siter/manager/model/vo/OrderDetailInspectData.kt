/*
 * Converts a nullable inspection order detail response into a view object with no null fields,
 * using zero, 0L, 0.0 or an empty string wherever the response left a value out. The top-level
 * factory copies each field in turn. Sites go through Translate below, and engineers are converted
 * by an extension on the response's engineer list.
 */
package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.OrderDetailInspectResp
import com.pelralia.siter.manager.model.response.OrderInspectSiteResp

/**
 * Every property is non-null, so readers need no null checks. A timestamp of 0 means the response
 * carried no value for it.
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

fun OrderDetailInspectData(resp: OrderDetailInspectResp?): OrderDetailInspectData? {
    /**
     * A null response yields null rather than an object full of defaults, so callers still handle
     * the missing case.
     */
    resp?: return null
    return OrderDetailInspectData(
        createTime = resp.createTime ?: 0L,
        id = resp.id ?: "",
        orderCode = resp.orderCode ?: "",
        assignTime = resp.assignTime ?: 0L,
        receiveTime = resp.receiveTime ?: 0L,
        completeTime = resp.completeTime ?: 0L,
        projectId = resp.projectId ?: "",
        projectName = resp.projectName ?: "",
        engineers = resp.engineers.Translate(),
        sites = Translate(resp.sites),
        childNum = resp.childNum ?: 0,
        gatewayNum = resp.gatewayNum ?: 0,
        deviceNum = resp.deviceNum ?: 0,
        country = resp.country ?: "",
        city = resp.city ?: "",
        province = resp.province ?: "",
        region = resp.region ?: "",
        address = resp.address ?: "",
        longitude = resp.longitude ?: 0.0,
        latitude = resp.latitude ?: 0.0,
        remark = resp.remark ?: "",
        inspectRemark = resp.inspectRemark ?: "",
        statusName = resp.statusName ?: "",
        status = resp.status ?: "",
        signInTime = resp.signInTime ?: 0L,
        evaluationTime = resp.evaluationTime ?: 0L,
        evaluation = resp.evaluation ?: "",
        star = resp.star ?: 0,
        verifyOpinion = resp.verifyOpinion ?: "",
        verifyTime = resp.verifyTime ?: 0L,
        images = resp.images ?: ""
    )
}

/**
 * Each call builds a new list. Null input gives an empty list, and sites keep their original
 * order.
 */
fun Translate(list: List<OrderInspectSiteResp>?): List<OrderInspectSiteData> {
    val ls = arrayListOf<OrderInspectSiteData>()
    if (list != null) {
        list.forEach {
            ls.add(OrderInspectSiteData(it))
        }
    }
    return ls
}
