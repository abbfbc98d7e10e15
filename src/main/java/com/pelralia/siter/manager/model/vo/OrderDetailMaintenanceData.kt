/*
 * Converts a nullable order-maintenance detail response into a value object with no null fields,
 * replacing each missing scalar with an empty string, 0, 0L or 0.0 so callers need no null checks.
 * The factory function maps field by field, handing the engineer list to a Translate extension on
 * the response's engineers and the site list to the top-level Translate, which builds one site
 * entry per response item.
 */
package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.OrderDetailMaintenanceResp
import com.pelralia.siter.manager.model.response.OrderMaintenanceSiteResp

/**
 * Every field is a non-null var, so a default such as 0L for a time cannot be told apart from a
 * value the server actually sent.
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

/**
 * Returns null only when the whole response is null; a response whose fields are all null still
 * yields an object, for example with id "" and latitude 0.0.
 */
fun OrderDetailMaintenanceData(resp: OrderDetailMaintenanceResp?): OrderDetailMaintenanceData? {
    if (resp == null) {
        return null
    }
    return  OrderDetailMaintenanceData(
        address = resp.address?:"",
        assignTime = resp.assignTime?:0L,
        childNum = resp.childNum?:0,
        city = resp.city?:"",
        completeTime = resp.completeTime?:0L,
        country = resp.country?:"",
        createTime = resp.createTime?:0L,
        deviceNum = resp.deviceNum?:0,
        engineers = resp.engineers.Translate(),
        evaluation = resp.evaluation?:"",
        evaluationTime = resp.evaluationTime?:0L,
        gatewayNum = resp.gatewayNum?:0,
        id = resp.id?:"",
        latitude = resp.latitude?:0.0,
        longitude = resp.longitude?:0.0,
        orderCode = resp.orderCode?:"",
        projectId = resp.projectId?:"",
        projectName = resp.projectName?:"",
        province = resp.province?:"",
        receiveTime = resp.receiveTime?:0L,
        region = resp.region?:"",
        remark = resp.remark?:"",
        maintenanceRemark = resp.maintenanceRemark?:"",
        signInTime = resp.signInTime?:0L,
        sites = Translate(resp.sites),
        star = resp.star?:0,
        status = resp.status?:"",
        statusName = resp.statusName?:"",
        verifyOpinion = resp.verifyOpinion?:"",
        verifyTime = resp.verifyTime?:0L,
        images = resp.images?:""
    )
}

/**
 * A null list and an empty list both give an empty ArrayList, and input order is kept, so three
 * site responses yield three entries in the same order.
 */
fun Translate(list: List<OrderMaintenanceSiteResp>?): List<OrderMaintenanceSiteData> {
    var result = arrayListOf<OrderMaintenanceSiteData>()
    return result.apply {
        list?.forEach {
            add(OrderMaintenanceSiteData(it))
        }
    }
}
