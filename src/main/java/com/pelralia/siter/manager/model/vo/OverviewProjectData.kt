package com.pelralia.siter.manager.model.vo

/**
 * Desc: 总览项目信息vo
 *
 */
data class OverviewProjectData(
    var code: String,
    var name: String
)
