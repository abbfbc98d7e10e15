/*
 * Wraps one page of message summaries with a total count; both may be null.
 */
package com.pelralia.siter.manager.model.response

data class MessagePageResp(
    val list: List<MessageResp>?,
    val total: Int?
)
