package com.pelralia.siter.manager.model.response

/**
 * 项目列表
 */
data class ProjectListResp(
        var list: List<ProjectResp>?,
        val total: Int
)
