/*
 * Holds the pending and completed counts for after-sales items.
 */
package com.pelralia.siter.manager.model.vo

data class AfterSalesCountData(
    val todo: Int,//待处理
    val done: Int//已完成
)
