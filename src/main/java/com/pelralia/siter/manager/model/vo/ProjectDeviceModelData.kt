/*
 * Immutable model record whose fields all default to empty or zero.
 */
package com.pelralia.siter.manager.model.vo

data class ProjectDeviceModelData(
    val id: String = "",
    val model: String = "",
    val inspectionCycle: Int = 0,
    val maintenanceCycle: Int = 0
)
