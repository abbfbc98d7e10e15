/*
 * Holds one name and value string pair; either may be null or reassigned.
 */
package com.pelralia.siter.manager.model.response

data class ParamResp(
    var name: String?,
    var value: String?
)
