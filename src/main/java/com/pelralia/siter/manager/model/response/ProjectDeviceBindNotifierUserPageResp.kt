/*
 * Holds one page of notifier users, and here the total may be null.
 */
package com.pelralia.siter.manager.model.response

data class ProjectDeviceBindNotifierUserPageResp(
        var list: MutableList<ProjectDeviceBindNotifierUserResp>?,
        var total: Int?
)
