/*
 * Builds one after-sales chat message from a feedback response and picks the variant by msgType. A
 * null response, or a msgType matching neither the text nor the image value, yields null. Only
 * text content passes through urlDecode. Missing times become 0 and missing ids and names become
 * empty strings.
 */
package com.pelralia.siter.manager.model.vo

import app.common.util.urlDecode

import com.pelralia.siter.manager.model.response.MineAfterSalesFeedBackResp

fun MsgData(resp: MineAfterSalesFeedBackResp?): AfterSalesMsgData? = if (resp != null) {
    when (resp.msgType) {
        MsgType.Txt.value -> AfterSalesMsgData.TxtMsg(
            urlDecode(resp.content),
            when (resp.sender) { //消息状态目前总是投诉
                "投诉" -> MsgState.Accuse
                else -> MsgState.Accuse
            },
            createTime = resp.createTime ?: 0L,
            id = resp.id ?: "",
            sender = when (resp.sender) {
                // A sender matching neither the Admin nor the User value is treated as User.
                UserType.Admin.value -> UserType.Admin
                UserType.User.value -> UserType.User
                else -> UserType.User
            },
            senderId = resp.senderId ?: "",
            senderName = resp.senderName ?: "",
            userFeedbackId = resp.userFeedbackId ?: "",
        )
        // The image branch stores content as given, or an empty string if it is missing, and takes
        // no message state.
        MsgType.Img.value -> AfterSalesMsgData.ImgMsg(
            resp.content ?: "",
            createTime = resp.createTime ?: 0L,
            id = resp.id ?: "",
            sender = when (resp.sender) {
                UserType.Admin.value -> UserType.Admin
                UserType.User.value -> UserType.User
                else -> UserType.User
            },
            senderId = resp.senderId ?: "",
            senderName = resp.senderName ?: "",
            userFeedbackId = resp.userFeedbackId ?: "",
        )
        else -> null
    }
} else {
    null
}
