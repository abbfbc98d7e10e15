/*
 * Read-only nullable code and name pair, compared by value as a data class.
 */
package com.pelralia.siter.manager.model.response

data class CountryResp(
    val code:String?,
    val name:String?
)
