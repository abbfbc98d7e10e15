/*
 * One entry of GoogleBaseResp results, holding address components, formatted address, place id and
 * types.
 */
package com.pelralia.siter.manager.model.response

data class GoogleResp(
    val address_components: List<AddressResp>,
    val formatted_address: String,
    val place_id: String,
    val types: List<String>
)
