/*
 * Holds a nullable name and phone, the same shape as AdminResp.
 */
package com.pelralia.siter.manager.model.response

data class CustomerResp(
    val name:String?,
    val phone:String?
)
