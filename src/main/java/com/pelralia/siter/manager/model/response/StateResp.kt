/*
 * Pairs a nullable state code with its display name, both read-only.
 */
package com.pelralia.siter.manager.model.response

data class StateResp (
    val code: String?,
    val name: String?
)
