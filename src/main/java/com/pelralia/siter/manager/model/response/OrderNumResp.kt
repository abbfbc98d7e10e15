/*
 * Pairs a nullable count with a status string; both fields are mutable.
 */
package com.pelralia.siter.manager.model.response

data class OrderNumResp(
    var num: Int?,
    var status: String?
)
