/*
 * Describes one notifier user bound to a device. The createTime is a nullable Long, not a
 * formatted date.
 */
package com.pelralia.siter.manager.model.response

data class ProjectDeviceBindNotifierUserResp(
        var createTime: Long?,
        var deviceId: String?,
        var id: String?,
        var name: String?,
        var phone: String?
)
