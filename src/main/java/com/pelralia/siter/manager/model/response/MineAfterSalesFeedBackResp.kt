/*
 * Holds one after-sales feedback entry with sender details; every field is a nullable, mutable
 * var.
 */
package com.pelralia.siter.manager.model.response

data class MineAfterSalesFeedBackResp(
    var content: String?,
    var createTime: Long?,
    var id: String?,
    var msgType: String?,
    var sender: String?,
    var senderId: String?,
    var senderName: String?,
    var userFeedbackId: String?
)
