/*
 * Holds a region's code and name; both may be null.
 */
package com.pelralia.siter.manager.model.response

data class RegionResp(
        val code: String?,
        val name: String?
)
