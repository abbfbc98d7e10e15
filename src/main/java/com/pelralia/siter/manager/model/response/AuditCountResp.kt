/*
 * Pairs a nullable count with a nullable state; data-class equality compares both.
 */
package com.pelralia.siter.manager.model.response

data class AuditCountResp(
    val num:Int?,
    val state:String?
)
