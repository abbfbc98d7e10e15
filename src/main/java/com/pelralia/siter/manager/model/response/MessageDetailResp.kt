/*
 * Holds one message's full detail; every field is nullable, and extType and type are numeric codes
 * kept as strings, as their comments list.
 */
package com.pelralia.siter.manager.model.response

data class MessageDetailResp(
    val id: String?,
    val content: String?,
    val extParam: String?,//拓展数据，如设备id
    val extType: String?,//1普通消息，2普通告警，3关键告警
    val pushObjectName: String?,
    val pushTime: Long?,//消息推送时间
    val title: String?,//消息标题

    val type: String?,//消息类型：1普通消息，2告警消息，3系统消息
    val typeName: String?,
    val deviceModel: String?,//设备型号
    val longitude: Double?,//经度
    val latitude: Double?,//纬度
)
