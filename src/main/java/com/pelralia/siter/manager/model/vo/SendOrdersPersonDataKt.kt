/*
 * Builds a dispatch-personnel entry from an engineer response, turning null text fields into empty
 * strings and the text status into a numeric code.
 */
package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.EngineerInfoResp

fun SendOrdersPersonData(resp: EngineerInfoResp) = SendOrdersPersonData(
    resp.id.orEmpty(),
    resp.name.orEmpty(),
    resp.phone.orEmpty(),
    // "free" maps to 1, anything else (including "busy") to 2
    when (resp.status) {
        "free" -> 1
        else -> 2
    },
    resp.statusName.orEmpty(),
    resp.receiveStatus.orEmpty(),
    resp.receiveStatusName.orEmpty()
)
