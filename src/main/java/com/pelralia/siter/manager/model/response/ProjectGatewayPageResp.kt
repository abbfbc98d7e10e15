/*
 * Gateway page: the list may be null, but total may not.
 */
package com.pelralia.siter.manager.model.response

data class ProjectGatewayPageResp(
    val list: List<ProjectGatewayResp>?,
    val total: Int
)
