/*
 * Mutable record of a project notifier's name, phone and project id.
 */
package com.pelralia.siter.manager.model.vo

data class ProjectNotifierData(
    var id: String,
    var name: String = "",
    var phone: String = "",
    var projectId: String = ""
)
