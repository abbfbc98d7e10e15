/*
 * Turns count response lists into to-do and done totals for audits and after-sales. Each total is
 * the num of the one entry whose state string equals the sealed value's string.
 */
@file:JvmName("CountDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.AfterSalesCountResp
import com.pelralia.siter.manager.model.response.AuditCountResp

/**
 * 审核 数据数
 */
fun AuditCountData(resp: List<AuditCountResp>?): AuditCountData?{
    // A null list gives null, while an empty list gives 0 and 0. singleOrNull also yields 0 when
    // two entries share a state, e.g. two to_be_audited rows.
    if (null == resp) return null
    // 待审核数据包含
    val toDoNum = resp.singleOrNull { it.state == AuditType.ToDo.value }?.num ?: 0
    // 已审核数据包含
    val doneNum = resp.singleOrNull { it.state == AuditType.Done.value }?.num ?: 0
    return AuditCountData(
        toDoNum,
        doneNum
    )
}

/**
 * 售后 数据数
 */
fun AfterSalesCountData(resp: List<AfterSalesCountResp>?): AfterSalesCountData? {
    // Same rules as the audit counts, matched on status instead of state.
    if (null == resp) return null

    // 待处理数据包含
    val toDoNum = resp.singleOrNull { it.status == AfterSalesState.ToDo.value }?.num ?: 0

    // 已处理数据包含
    val doneNum = resp.singleOrNull { it.status == AfterSalesState.Done.value }?.num ?: 0

    return AfterSalesCountData(
        toDoNum, doneNum
    )
}
