/*
 * Maps after-sales status strings to singletons; Other holds an empty value for unmatched states.
 */
package com.pelralia.siter.manager.model.vo

/*
* 售后状态:
 pending_handle 处理中
 handled 已完成
* */
sealed class AfterSalesState(val value: String = "") {
    object ToDo : AfterSalesState("pending_handle")
    object Done : AfterSalesState("handled")
    object Other : AfterSalesState()
}
