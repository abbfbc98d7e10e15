/*
 * Turns a possibly null install-order detail response into a view-model object whose fields are
 * never null. The builder function copies each field from the response. It puts an empty string in
 * place of missing text and zero in place of missing times, coordinates and star count. It passes
 * the engineer list to Translate, which wraps each entry as a SendOrdersPersonData.
 */
package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.EngineerInfoResp
import com.pelralia.siter.manager.model.response.OrderDetailInstallResp

/**
 * engineerName holds a mutable list of person entries, not a single name. It defaults to a new
 * empty list when the constructor is called directly.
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

fun OrderDetailInstallData(resp: OrderDetailInstallResp?): OrderDetailInstallData? {
    /**
     * A null response gives null rather than an all-default object, so callers can tell a missing
     * order apart from an empty one.
     */
    resp ?: return null
    return OrderDetailInstallData(
        address = resp.address ?: "",
        city = resp.city ?: "",
        country = resp.country ?: "",
        province = resp.province ?: "",
        region = resp.region ?: "",
        assignTime = resp.assignTime ?: 0L,
        completeTime = resp.completeTime ?: 0L,
        createTime = resp.createTime ?: 0L,
        signInTime = resp.signInTime ?: 0L,
        engineerName = resp.engineerName.Translate().toMutableList(),
        evaluation = resp.evaluation ?: "",
        evaluationTime = resp.evaluationTime ?: 0L,
        id = resp.id ?: "",
        latitude = resp.latitude ?: 0.0,
        longitude = resp.longitude ?: 0.0,
        orderCode = resp.orderCode ?: "",
        projectId = resp.projectId ?: "",
        projectName = resp.projectName ?: "",
        receiveTime = resp.receiveTime ?: 0L,
        remark = resp.remark ?: "",
        star = resp.star ?: 0,
        verifyOpinion = resp.verifyOpinion ?: "",
        verifyTime = resp.verifyTime ?: 0L,
        origin = resp.origin ?: "",
        originName = resp.originName ?: "",
        status = resp.status ?: "",
        statusName = resp.statusName ?: ""
    )
}

fun List<EngineerInfoResp>?.Translate(): List<SendOrdersPersonData> {
    val list = mutableListOf<SendOrdersPersonData>()
    // A null receiver acts like an empty list, so a new list is always returned, keeping input
    // order.
    this?.forEach {
        list.add(SendOrdersPersonData(it))
    }
    return list
}
