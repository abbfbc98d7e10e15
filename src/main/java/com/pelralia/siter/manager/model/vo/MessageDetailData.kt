/*
 * Converts a possibly null response into a fully non-null MessageDetailData, or returns null when
 * the response is null. Missing strings become empty and missing numbers zero, while extType and
 * type are reduced to known values. The same-named factory function lets callers write
 * MessageDetailData(resp) like a constructor.
 */
package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.MessageDetailResp
import com.google.gson.Gson

/**
 * These three strings are the only extType values the factory keeps.
 */
const val GATEWAY_DETAIL = "gateway_detail"
const val DIRECT_DEVICE_DETAIL = "direct_device_detail"
const val CHILD_DEVICE_DETAIL = "child_device_detail"

data class MessageDetailData(

        val id: String,

        val content: String,

        val extType: String,

        val pushObjectName: String,

        val pushTime: Long,

        val title: String,

        val type: MessageType,

        val typeName: String,

        val deviceModel: String,

        val longitude: Double,

        val latitude: Double,

        val deviceId: String
)

fun MessageDetailData(resp: MessageDetailResp?) = resp?.run {

    val id = this.id ?: ""
    val content = this.content ?: ""
    /**
     * A null or unknown extType falls back to DIRECT_DEVICE_DETAIL, so "foo" becomes
     * "direct_device_detail".
     */
    val extType = when (this.extType) {
        GATEWAY_DETAIL -> GATEWAY_DETAIL
        DIRECT_DEVICE_DETAIL -> DIRECT_DEVICE_DETAIL
        CHILD_DEVICE_DETAIL -> CHILD_DEVICE_DETAIL
        else -> DIRECT_DEVICE_DETAIL
    }
    val pushObjectName = this.pushObjectName ?: ""
    val pushTime = this.pushTime ?: 0L
    val title = this.title ?: ""
    /**
     * The raw type string is matched against each object's value: "fault" gives Fault, and
     * anything else, including null, gives Normal.
     */
    val messageType = when (this.type) {
        MessageType.Fault.value -> MessageType.Fault
        MessageType.Alarm.value -> MessageType.Alarm
        else -> MessageType.Normal
    }
    val typeName = this.typeName ?: ""
    val deviceModel = this.deviceModel ?: ""
    val longitude = this.longitude ?: 0.0
    val latitude = this.latitude ?: 0.0
    /**
     * Gson returns null for null JSON input, which leaves deviceId empty.
     */
    val param: MessageExtParam? = Gson().fromJson(extParam, MessageExtParam::class.java)
    val deviceId = param?.id ?: ""

    MessageDetailData(id, content, extType, pushObjectName, pushTime, title, messageType, typeName, deviceModel, longitude, latitude, deviceId)

}
