/*
 * Pairs a nullable list of any item type with a required Int total.
 */
package com.pelralia.siter.manager.model.response

data class OrderListResp<T> (
    var list: List<T>?,
    var total: Int
)
