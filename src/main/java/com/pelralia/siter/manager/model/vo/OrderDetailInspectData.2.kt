package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.OrderDetailInspectResp
import com.pelralia.siter.manager.model.response.OrderInspectSiteResp

/**
 * Returns null only when resp is null. Otherwise every missing field becomes "", 0, 0L or 0.0, so
 * a missing time or count looks the same as a real zero.
 */
fun OrderDetailInspectData(resp: OrderDetailInspectResp?): OrderDetailInspectData? {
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
        engineers = Translate(resp.engineers),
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
 * Null input gives an empty list, never null. Output keeps the input order and is always a new
 * list.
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
