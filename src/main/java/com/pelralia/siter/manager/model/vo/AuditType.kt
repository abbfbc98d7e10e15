/*
 * Closed set of audit states, each holding the raw string that count responses are matched
 * against.
 */
package com.pelralia.siter.manager.model.vo

sealed class AuditType(val value: String) {
    object ToDo : AuditType("to_be_audited")
    object Done : AuditType("audited")
}
