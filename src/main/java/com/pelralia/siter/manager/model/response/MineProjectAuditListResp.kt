/*
 * Wraps a nullable list of MineProjectAuditResp items with a nullable Int total.
 */
package com.pelralia.siter.manager.model.response

data class MineProjectAuditListResp (
        var list: List<MineProjectAuditResp>?,
        var total: Int?
)
