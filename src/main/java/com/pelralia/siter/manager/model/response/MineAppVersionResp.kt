/*
 * Holds one app version entry in eight nullable fields, createTime a Long and all others String.
 */
package com.pelralia.siter.manager.model.response

data class MineAppVersionResp(
        var app: String?,
        var createTime: Long?,
        var file: String?,
        var id: String?,
        var name: String?,
        var status: String?,
        var type: String?,
        var version: String?
)
