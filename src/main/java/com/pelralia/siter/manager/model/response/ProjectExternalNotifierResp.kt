/*
 * One external notifier of a project, with contact details and creation time.
 */
package com.pelralia.siter.manager.model.response

data class ProjectExternalNotifierResp(
    var createTime: Long?,
    var id: String?,
    var name: String?,//通知人姓名
    var phone: String?,//通知人电话号码
    var projectId: String?//项目 id
)
