/*
 * Models one after-sales chat message as a sealed hierarchy with exactly two kinds, so a when over
 * AfterSalesMsgData can be exhaustive. Each subclass overrides the shared header fields and passes
 * them up to the base constructor, so the base default of 0 for createTime is never used.
 */
package com.pelralia.siter.manager.model.vo

/**
 * sender: 消息发送者，Admin：管理员；User：用户，
 * createTime: 消息时间;
 * userFeedbackId: 用户反馈id;
 * id: 消息id；
 * state为消息发送状态；
 */
sealed class AfterSalesMsgData(
    open val createTime: Long = 0,
        open val id: String,
        open val sender: UserType,
        open val senderId: String,
        open val senderName: String,
        open val userFeedbackId: String
) {
    /**
     * Image message: carries only the picture url and has no send state.
     */
    data class ImgMsg(
            val url: String,

            override val createTime: Long,
            override val id: String,
            override val sender: UserType,
            override val senderId: String,
            override val senderName: String,
            override val userFeedbackId: String
    ) : AfterSalesMsgData(createTime, id, sender, senderId, senderName, userFeedbackId)

    /**
     * Text message: unlike ImgMsg, it also tracks a MsgState for sending.
     */
    data class TxtMsg(
            val txt: String,
            val state: MsgState,
            override val createTime: Long,
            override val id: String,
            override val sender: UserType,
            override val senderId: String,
            override val senderName: String,
            override val userFeedbackId: String
    ) : AfterSalesMsgData(createTime, id, sender, senderId, senderName, userFeedbackId)
}
