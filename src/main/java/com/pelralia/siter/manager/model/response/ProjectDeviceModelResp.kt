/*
 * Holds one project device model's settings, including its inspection and maintenance cycles,
 * where all fields may be null.
 */
package com.pelralia.siter.manager.model.response

data class ProjectDeviceModelResp(
    var createTime: Long?,
    var deviceModel: String?,
    var id: String?,
    var inspectionCycle: Int?,
    var maintenanceCycle: Int?,
    var notificationMethods: String?,
    var projectId: String?
)
