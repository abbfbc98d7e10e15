/*
 * Holds one audit entry ready for display: every field is non-null, times are Long values, and
 * status and type are already enums.
 */
package com.pelralia.siter.manager.model.vo

data class MineProjectAuditData(
    val name: String,
    val country: String,
    val province: String,
    val city: String,
    val region: String,
    val address: String,
    //申请人
    val proposer: String,
    val proposerTime: Long,
    val proposerPhone: String,

    val status: AuditStatus,
    val type: AuditType,
    val id: String,
    val approvalTime: Long,
    val approvalOpinionsName: String,
    val applicationContent: String,
    val applicationContentName: String,
)
