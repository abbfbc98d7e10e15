/*
 * Maps nullable response objects into view data, replacing each missing scalar with an empty
 * string or zero. The project mapper builds admins, customer and device models through the
 * UserData overloads and ProjectDeviceModelData, and a null response yields null.
 */
@file:JvmName("ProjectInfoDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.convertList
import com.pelralia.siter.manager.model.response.AdminResp
import com.pelralia.siter.manager.model.response.CustomerResp
import com.pelralia.siter.manager.model.response.ProjectInfoResp

/**
 * Named like the class, so callers write ProjectInfoData(resp) as if calling a constructor.
 */
fun ProjectInfoData(resp: ProjectInfoResp?): ProjectInfoData? {
    if (resp != null) {
        val id = resp.id ?: ""
        val name = resp.name ?: ""
        val code = resp.code ?: ""
        val type = resp.projectType ?: ""
        val address = resp.address ?: ""
        val country = resp.country ?: ""
        val province = resp.province ?: ""
        val city = resp.city ?: ""
        val region = resp.region ?: ""
        val maintenanceExpireDate = resp.dueTimeStr ?: ""
        val maintenanceResidueTime = resp.remainingDay ?: 0L
        val state = resp.state ?: ""
        val stateName = resp.stateName ?: ""
        // A null admin list becomes an empty list, as admins is non-nullable.
        val admins = resp.admin?.convertList { UserData(it) } ?: ArrayList()
        // A null customer leaves customManager null, since both UserData overloads return null for
        // null input.
        val customer = UserData(resp.customer)
        val modelList = resp.deviceModels.convertList { ProjectDeviceModelData(it) }
        val latestMaintenanceDate = resp.lastMaintenanceTime ?: 0L
        val latestInspectionDate = resp.lastInspectTime ?: 0L
        // Missing coordinates become 0.0 rather than staying absent.
        val latitude = resp.latitude ?: 0.0
        val longitude = resp.longitude ?: 0.0
        return ProjectInfoData(
            id,
            name,
            code,
            type,
            country,
            province,
            city,
            region,
            address,
            maintenanceExpireDate,
            maintenanceResidueTime,
            state,
            stateName,
            admins,
            customer,
            modelList,
            latestMaintenanceDate,
            latestInspectionDate,
            latitude,
            longitude
        )
    } else {
        return null
    }
}

fun UserData(resp: AdminResp?): UserData? {
    if (resp != null) {
        return UserData(resp.name ?: "", resp.phone ?: "")
    } else {
        return null
    }
}

/**
 * Mirrors the AdminResp overload: a missing name or phone becomes an empty string.
 */
fun UserData(resp: CustomerResp?): UserData? {
    if (resp != null) {
        return UserData(resp.name ?: "", resp.phone ?: "")
    } else {
        return null
    }
}

/**
 * Joins the parts with no separator: province "P", city "C" and the others empty gives "PC".
 */
val ProjectInfoData.fullAddress: String
    get() = country + province + city + region + address
