/*
 * Pairs a tab's display name with its ProjectNumData; both are reassignable.
 */
package com.pelralia.siter.manager.model.vo

data class ProjectTabData(
    var tabName: String,
    var projectNumData: ProjectNumData
)
