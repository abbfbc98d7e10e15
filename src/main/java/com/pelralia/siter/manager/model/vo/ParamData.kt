package com.pelralia.siter.manager.model.vo

/**
 * Desc: 参数vo
 *
 */
data class ParamData(
    var name: String,
    var value: String
)
