/*
 * Pairs a nullable count with a nullable status; data-class equality compares both.
 */
package com.pelralia.siter.manager.model.response

data class AfterSalesCountResp(
    val num:Int?,
    val status:String?
)
