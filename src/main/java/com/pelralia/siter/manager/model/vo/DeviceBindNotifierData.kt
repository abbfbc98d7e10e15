package com.pelralia.siter.manager.model.vo

// 设备绑定的通知人数据模型
data class DeviceBindNotifierData(
    var createTime: Long,
    var deviceId: String,
    var id: String,
    var name: String,
    var phone: String
)
