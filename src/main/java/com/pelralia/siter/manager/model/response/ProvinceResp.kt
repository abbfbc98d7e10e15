/*
 * Pairs a province's code and name with its nested CityResp list.
 */
package com.pelralia.siter.manager.model.response

data class ProvinceResp(
        val code: String?,
        val name: String?,
        val child: List<CityResp>?
)
