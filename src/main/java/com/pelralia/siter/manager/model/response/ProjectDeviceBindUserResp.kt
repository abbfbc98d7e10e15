/*
 * Holds one user's binding to a device, where every field may be null.
 */
package com.pelralia.siter.manager.model.response

data class ProjectDeviceBindUserResp(
    var bindTime: Long?,
    var deviceId: String?,
    var id: String?,
    var phone: String?,
    var userId: String?,
    var userName: String?
)
