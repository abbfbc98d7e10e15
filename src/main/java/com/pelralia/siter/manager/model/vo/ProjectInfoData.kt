/*
 * Holds one project's identity, location parts, maintenance dates and state, people in charge,
 * device models and coordinates as immutable values.
 */
package com.pelralia.siter.manager.model.vo

/**
 * Six fields have no defaults, and the mapping function passes all twenty positionally, so
 * reordering the fields silently shifts values.
 */
data class ProjectInfoData(
    val id: String = "",
    val name: String = "",
    val code: String = "",
    val type: String = "",
    val country: String = "",
    val province: String = "",
    val city: String = "",
    val region: String = "",
    val address: String = "",
    val maintenanceExpireDate: String = "",     //维护到期时间
    val maintenanceResidueTime: Long = 0,       //维护剩余时间
    val state: String = "",                     //状态
    val stateName: String = "",
    val admins: List<UserData>,
    val customManager: UserData?,
    val modelList: List<ProjectDeviceModelData> = ArrayList(),
    val latestMaintenanceDate: Long,
    val latestInspectionDate: Long,
    val latitude: Double,   //纬度
    val longitude: Double   //经度
)
