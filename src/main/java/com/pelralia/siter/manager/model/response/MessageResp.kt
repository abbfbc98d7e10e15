/*
 * Summarizes one message for lists; read is a Y/N string rather than a Boolean.
 */
package com.pelralia.siter.manager.model.response

data class MessageResp(
    val id: String?,
    val content: String?,
    val pushObjectName: String?,
    val pushTime: Long?,//消息推送时间
    val title: String?,//消息标题

    val type: String?,
    val typeName: String?,
    val read: String?//Y 已阅读,N 未阅读
)
