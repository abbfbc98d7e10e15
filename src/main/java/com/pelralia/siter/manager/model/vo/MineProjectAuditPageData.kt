/*
 * Pairs the reported total count with one page of converted audit entries.
 */
package com.pelralia.siter.manager.model.vo

data class MineProjectAuditPageData(
    val total: Int,
    val list: List<MineProjectAuditData>
)
