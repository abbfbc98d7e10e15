package com.pelralia.siter.manager.model.response

/**
 * 详细地址 基本解析
 */
data class GoogleBaseResp(
    val results: List<GoogleResp>,
    val status: String
)
