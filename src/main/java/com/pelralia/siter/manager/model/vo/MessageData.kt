package com.pelralia.siter.manager.model.vo

/**
 * Every field is non-null. read is a Boolean, mapped from the response's string.
 */
data class MessageData(
    val id: String,  //消息id
    val content: String,  //消息内容
    val pushObjectName: String,  //推送对象名
    val pushTime: Long,  //推送时间
    val title: String,  //标题
    val type: MessageType,  //消息类型
    val typeName: String,  //消息类型名称
    val read: Boolean, // 是否已读
)
