/*
 * Pairs a project count with the ProjectState it counts.
 */
package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.enums.ProjectState

data class ProjectNumData(
    var num: Int,
    var status: ProjectState
)
