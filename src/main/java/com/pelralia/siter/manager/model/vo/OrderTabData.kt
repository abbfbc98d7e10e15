/*
 * Pairs a tab label with its order count and state.
 */
package com.pelralia.siter.manager.model.vo

data class OrderTabData(
    var tabName: String,
    var orderNumData: OrderNumData
)
