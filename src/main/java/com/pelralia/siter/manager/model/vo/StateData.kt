package com.pelralia.siter.manager.model.vo

/**
 * One entry of a device state or online-state filter: the code sent to the server and the name
 * shown. An empty code stands for "all".
 */
data class StateData(
    val code: String,
    val name: String
)
