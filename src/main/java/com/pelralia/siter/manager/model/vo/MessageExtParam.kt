/*
 * Gson target for the extParam JSON, whose id becomes deviceId.
 */
package com.pelralia.siter.manager.model.vo

data class MessageExtParam(

        var id: String
)
