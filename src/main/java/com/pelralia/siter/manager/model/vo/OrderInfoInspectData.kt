package com.pelralia.siter.manager.model.vo

/**
 * 巡检详情
 */
data class OrderInfoInspectData(
    var address: String,//详细地址
    var area: String,//地区
    var city: String,//市
    var country: String,//国家
    var engineerNum: Int,//所需工程师人数
    var id: String,//订单编号
    var latitude: Double,//纬度
    var longitude: Double,//经度
    var projectId: String,//小区ID
    var projectName: String,//小区名
    var province: String,//省份
    var region: String,//区域
    var remark: String,//备注
    var star: Int,//星级
    var signInTime: Long,//签到时间
    var status: String,//订单状态
) {

}
