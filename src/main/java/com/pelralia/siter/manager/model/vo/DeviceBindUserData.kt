package com.pelralia.siter.manager.model.vo

// 设备绑定的用户数据模型
data class DeviceBindUserData(
    var bindTime: Long,
    var deviceId: String,
    var id: String,
    var phone: String,
    var userId: String,
    var userName: String
)
