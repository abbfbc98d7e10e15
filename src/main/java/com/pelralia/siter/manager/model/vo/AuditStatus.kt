/*
 * Audit decision as a string, refuse or agree, with no fallback object.
 */
package com.pelralia.siter.manager.model.vo

sealed class AuditStatus(val value:String){
    object Refuse :AuditStatus("refuse")
    object Agree :AuditStatus("agree")
}
