/*
 * Wraps one page of direct devices, where the list may be null but the total may not.
 */
package com.pelralia.siter.manager.model.response

data class ProjectDirectDevicePageResp(
    val list: List<ProjectDirectDeviceResp>?,
    val total: Int
)
