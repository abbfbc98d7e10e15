package com.pelralia.siter.manager.model.vo

/**
 * Every property is a non-null var with no default, so each must be supplied when constructing.
 * equals and hashCode cover all of them, so changing one alters the hash of a stored instance.
 */
data class RepairDeviceInfoData(
    //设备编码
    var code: String,
    //故障编码
    var faultCode: String,
    //故障描述
    var faultContent: String,
    //故障申报时间
    var faultTime: Long,
    //设备id
    var id: String,
    //设备安装位置
    var installAddress: String,
    //设备安装城市
    var installCity: String,
    //设备安装国家
    var installCountry: String,
    //安装图片id
    var installImg: String,
    //安装工单单号
    var installOrder: String,
    //设备安装省份
    var installProvince: String,
    //设备安装地区
    var installRegion: String,
    //安装备注
    var installRemark: String,
    //设备安装时间
    var installTime: Long,
    //安装纬度
    var latitude: Double,
    //安装位置地址
    var locationAddress: String,
    //安装经度
    var longitude: Double,
    //机型
    var model: String,
    //机型名称
    var modelName: String,
    //名称
    var name: String,
    //是否在线
    var online: String,
    //在线状态名称
    var onlineName: String,
    //项目id
    var projectId: String,
    //项目名称
    var projectName: String,
    //系列
    var series: String,
    //系列名称
    var seriesName: String,
    //状态
    var state: String,
    //状态名称
    var stateName: String,
    //房间号
    var roomNo:String,

)
