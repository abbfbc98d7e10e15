/*
 * Holds one page of child records, where the list may be null but the total count may not.
 */
package com.pelralia.siter.manager.model.response

data class ProjectChildPageResp(
        val list: MutableList<ProjectChildResp>?,
        val total: Int
)
