/*
 * Code and name are mutable, so changing either alters equals and hashCode after insertion.
 */
package com.pelralia.siter.manager.model.response

data class CommonResp(
    var code:String?,
    var name:String?
)
