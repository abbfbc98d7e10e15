/*
 * Pairs an order count with the OrderState it counts.
 */
package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.enums.OrderState

data class OrderNumData(
    var num: Int,
    var status: OrderState
)
