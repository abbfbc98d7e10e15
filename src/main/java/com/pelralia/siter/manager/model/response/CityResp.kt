/*
 * City with nullable code and name, plus a nullable list of RegionResp children.
 */
package com.pelralia.siter.manager.model.response

data class CityResp(
    val code:String?,
    val name:String?,
    val child:List<RegionResp>?
)
