/*
 * Holds four nullable, read-only strings: feedback, app, verify and message.
 */
package com.pelralia.siter.manager.model.response

data class TipsResp (
    val feedback: String?,
    val app: String?,
    val verify: String?,
    val message: String?
)
