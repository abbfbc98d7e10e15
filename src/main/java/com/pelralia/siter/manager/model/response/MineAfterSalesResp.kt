/*
 * Holds one after-sales record: nineteen nullable fields, createTime and deaTime as Long and the
 * rest as String.
 */
package com.pelralia.siter.manager.model.response

/**
 * No parameter has a default, so every construction must pass all nineteen values, null allowed.
 */
data class MineAfterSalesResp (
        var code: String?,
        var content: String?,
        var createTime: Long?,
        var deaTime: Long?,
        var dealAdmin: String?,
        var deviceCode: String?,
        var deviceId: String?,
        var id: String?,
        var projectId: String?,
        var status: String?,
        var title: String?,
        var type: String?,
        var userId: String?,
        var userName: String?,
        var userPhone: String?,
        var typeName: String?,
        var deviceModelName: String?,
        var img: String?,
        var adminNew: String?
)
