/*
 * Pairs an integer total with a list of after-sales records.
 */
package com.pelralia.siter.manager.model.vo

data class MineAfterSalesPageData(
    val total: Int,
    val list: List<MineAfterSalesData>
)
