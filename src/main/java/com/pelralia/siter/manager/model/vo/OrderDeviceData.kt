/*
 * Mutable holder for a device's code, id, state and state name.
 */
package com.pelralia.siter.manager.model.vo

data class OrderDeviceData(
    var code: String,
    var id: String,
    var state: String,
    var stateName: String
)
