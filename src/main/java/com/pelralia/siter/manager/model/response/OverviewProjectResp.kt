/*
 * Pairs a nullable code with a name, and as a data class compares by value.
 */
package com.pelralia.siter.manager.model.response

data class OverviewProjectResp(
    var code: String?,
    var name: String?
)
