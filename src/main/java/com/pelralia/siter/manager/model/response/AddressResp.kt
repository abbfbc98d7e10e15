/*
 * Holds one address part: long name, short name and type tags, none of them null.
 */
package com.pelralia.siter.manager.model.response

data class AddressResp(
    val long_name : String,
    val short_name: String,
    val types: List<String>
)
