package com.pelralia.siter.manager.model.response

/**
 * 工程师忙碌状态信息响应
 */
data class EngineerInfoResp(
    var id: String?,
    var name: String?,
    var phone: String?,
    var status: String?,
    var statusName: String?,
    var receiveStatus: String?,
    var receiveStatusName: String?
)
