/*
 * Holds a name and a phone number, either of which may be null.
 */
package com.pelralia.siter.manager.model.response

data class AdminResp(
    val name:String?,
    val phone:String?
)
