/*
 * Turns a nullable gateway response into the record and derives two joined address strings from
 * it. The factory puts an empty string in place of each absent text field it copies and zero in
 * place of each absent number, so the extension properties can concatenate without null checks.
 * The JvmName exposes these top-level declarations to Java callers as static members of
 * ProjectGatewayInfoDataKt.
 */
@file:JvmName("ProjectGatewayInfoDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.ProjectGatewayResp

/**
 * It shares the class's name so Kotlin call sites read like a constructor; overload resolution
 * picks this one because its single parameter is a ProjectGatewayResp.
 */
fun ProjectGatewayInfoData(resp: ProjectGatewayResp?): ProjectGatewayInfoData? {
    // A null response yields null rather than an empty record, so callers must handle a missing
    // gateway.
    if (resp == null) return null
    return resp.let {
        // A missing id becomes an empty string, so a record is still built, and a null
        // deviceChildCountDto sets all five child counts to 0.
        ProjectGatewayInfoData(
            // 项目id
            projectId = resp.projectId ?: "",

            // 网关id
            id = resp.id ?: "",


            // 子设备状态
            subDeviceCount = resp.deviceChildCountDto?.childNum ?: 0,
            onlineCount = resp.deviceChildCountDto?.online ?: 0,
            faultCount = resp.deviceChildCountDto?.fault ?: 0,
            reportCount = resp.deviceChildCountDto?.alarm ?: 0,
            underVoltageCount = resp.deviceChildCountDto?.undervoltage ?: 0,

            code = resp.code ?: "",
            name = resp.name ?: "",
            ip = resp.ip ?: "",
            model = resp.model ?: "",
            port = resp.port ?: "",
            mainPower = resp.mainPower ?: "",
            mainPowerName = resp.mainPowerName ?: "",
            installImg = resp.installImg ?: "",


            // 网关状态
            onlineStatus = handOnlineStatus(resp.online), // 在线离线
            onlineStatusStr = resp.onlineName ?: "", // 在线状态的字符串
            state = handFaultStatus(resp.state), // 故障正常
            stateStr = resp.stateName ?: "", // 故障状态的字符串

            // 故障信息
            faultContent = resp.faultContent ?: "",
            faultCode = resp.faultCode ?: "",

            // 安装信息
            installAddress = resp.installAddress ?: "",
            installCity = resp.installCity ?: "",
            installCountry = resp.installCountry ?: "",
            installProvince = resp.installProvince ?: "",
            installRegion = resp.installRegion ?: "",

            // 位置信息
            locationAddress = resp.locationAddress ?: "",
            locationCity = resp.locationCity ?: "",
            locationCountry = resp.locationCountry ?: "",
            locationProvince = resp.locationProvince ?: "",
            locationRegion = resp.locationRegion ?: "",


            lastCommunicationTime = resp.lastCommunicationTime ?: 0L,
            installRemark = resp.installRemark ?: "",
            installTime = resp.installTime ?: 0L,
            orderInfo = resp.orderInfo ?: "",

            modelName = resp.modelName ?: "",
            latitude = resp.latitude ?: 0.0,
            longitude = resp.longitude ?: 0.0,
            activeInfo = resp.activeInfo ?: "",

            )
    }
}

/**
 * Joins the install parts from country down to address with no separators, and empty parts drop
 * out: with only installCity "A" and installAddress "B" set, the result is "AB".
 */
val ProjectGatewayInfoData.fullInstallAddress : String
    get() {
        return "${installCountry}" +
                "${installProvince}" +
                "${installCity}" +
                "${installRegion}" +
                "${installAddress}"
    }

/**
 * Uses the same order and joining as fullInstallAddress on the location fields, which are filled
 * separately from the install ones.
 */
val ProjectGatewayInfoData.fullLocationAddress : String
    get() {
        return "${locationCountry}" +
                "${locationProvince}" +
                "${locationCity}" +
                "${locationRegion}" +
                "${locationAddress}"
    }
