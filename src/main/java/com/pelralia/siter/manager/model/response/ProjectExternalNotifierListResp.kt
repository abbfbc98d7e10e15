/*
 * A notifier list and its total count, both nullable.
 */
package com.pelralia.siter.manager.model.response

data class ProjectExternalNotifierListResp(
    var list: List<ProjectExternalNotifierResp>?,
    var total: Int?
)
