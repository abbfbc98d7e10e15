/*
 * Copies a state response's code and name; a null response gives null.
 */
package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.StateResp

fun StateData(data: StateResp?) = data?.let {
    StateData(
        code = data.code.orEmpty(),
        name = data.name.orEmpty()
    )
}
