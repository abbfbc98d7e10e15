/*
 * Maps a nullable MessageResp to MessageData, returning null for a null response and filling
 * missing fields with empty strings or 0.
 */
@file:JvmName("MessageDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.MessageResp

fun MessageData(resp: MessageResp?): MessageData? {
    return resp?.run {
        MessageData(
            id = id ?: "",
            content = content ?: "",
            pushObjectName = pushObjectName ?: "",
            pushTime = pushTime ?: 0L,
            title = title ?: "",
            type = when (type) {
                // Unknown type codes become Normal; read is true only for the exact string read,
                // and anything else counts as unread.
                MessageType.Fault.value -> MessageType.Fault
                MessageType.Alarm.value -> MessageType.Alarm
                MessageType.Normal.value -> MessageType.Normal
                else -> MessageType.Normal
            },
            typeName = typeName ?: "",
            read = when (read) {
                "read" -> true
                "unread" -> false
                else -> false
            }
        )
    }
}
