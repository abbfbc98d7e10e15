/*
 * Turns a tips response into flags: each text field counts only when it is exactly "Y", and app
 * counts when it sorts after "1.00.10" as a string.
 */
package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.TipsResp

fun TipsData(data: TipsResp?) = data?.let {
    TipsData(
        audit = data.verify == "Y",
        afterSales = data.feedback == "Y",
        message = data.message == "Y",//消息
        version = data.app?.let { it > "1.00.10" } ?: false
    )
}
