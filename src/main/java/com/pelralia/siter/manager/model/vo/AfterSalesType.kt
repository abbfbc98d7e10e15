/*
 * Maps after-sales type strings to singletons; Other holds an empty value for unmatched types.
 */
package com.pelralia.siter.manager.model.vo

/*
* 售后类型:
 suggestion 建议
 complaint 投诉
* */
sealed class AfterSalesType(val value :String = ""){
    object Suggestion: AfterSalesType("suggestion")
    object Complaint: AfterSalesType("complaint")
    object Other: AfterSalesType()
}
