/*
 * Turns a nullable gateway response into the display data class and picks a text color resource
 * for each device state. The factory function calls handOnlineStatus and handFaultStatus to turn
 * the response's online and state strings into DeviceState entries. The two getTextColor overloads
 * map either an entry or its raw value string to the same colors, so they must be changed
 * together. Unmatched strings, including null, fall back to UnknownStatus or the grey text color.
 */
@file:JvmName("ProjectGatewayDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.response.ProjectGatewayResp
import com.pelralia.siter.manager.model.vo.DeviceState.*

/**
 * 将ProjectGatewayResp实例化成需要的界面显示的数据类
 * @param resp ProjectGatewayResp?
 * @return ProjectGatewayData? 网关数据，resp为空时返回null
 * 异常与影响：无
 */
fun ProjectGatewayData(resp: ProjectGatewayResp?): ProjectGatewayData? {
    // A null response yields null rather than a default object, so callers must handle it.
    resp ?: return null
    // Missing text fields become empty strings. If deviceChildCountDto itself is null, all five
    // counts become 0.
    return ProjectGatewayData(
        id = resp.id ?: "",
        code = resp.code ?: "",
        name = resp.name ?: "",
        onlineStatus = handOnlineStatus(resp.online),
        onlineName = resp.onlineName ?: "",
        state = handFaultStatus(resp.state),
        stateName = resp.stateName ?: "",
        subDeviceCount = resp.deviceChildCountDto?.childNum ?: 0,
        onlineCount = resp.deviceChildCountDto?.online ?: 0,
        faultCount = resp.deviceChildCountDto?.fault ?: 0,
        reportCount = resp.deviceChildCountDto?.alarm ?: 0,
        underVoltageCount = resp.deviceChildCountDto?.undervoltage ?: 0
    )
}

/**
 * 状态对应的文字颜色资源
 */
fun DeviceState.getTextColor(): Int {
    // UnknownStatus and any other entry fall to the grey default.
    return when (this) {
        OnLine -> R.color.green
        OffLine -> R.color.text_999999
        Normal -> R.color.green
        Fault -> R.color.red
        Alarm -> R.color.orange
        UnderVoltage -> R.color.yellow
        RegisterFail -> R.color.orange
        else -> R.color.text_999999
    }
}

/**
 * 状态值对应的文字颜色资源
 */
fun getTextColor(text: String?): Int {
    // Compares the raw string with each entry's value, so it gives the same color as the enum
    // overload; null gives grey.
    return when (text) {
        OnLine.value -> R.color.green
        OffLine.value -> R.color.text_999999
        Normal.value -> R.color.green
        Fault.value -> R.color.red
        Alarm.value -> R.color.orange
        UnderVoltage.value -> R.color.yellow
        RegisterFail.value -> R.color.orange
        else -> R.color.text_999999
    }
}

/**
 * 处理故障状态
 * @param fault String? 错误状态 Normal，Fault,Alarm,UnderVoltage,RegisterFail
 * @return DeviceState 故障状态实体 Normal，Fault,Alarm,UnderVoltage,RegisterFail,UnknownStatus
 * 异常与影响：无
 */
fun handFaultStatus(fault: String?): DeviceState {
    // Online values are not matched here, so passing an online-status string returns
    // UnknownStatus.
    return when (fault) {
        Normal.value -> Normal
        Fault.value -> Fault
        Alarm.value -> Alarm
        UnderVoltage.value -> UnderVoltage
        RegisterFail.value -> RegisterFail
        else -> UnknownStatus
    }
}

/**
 * 处理在线状态
 * @param online String? 网关状态 OnLine，OffLine
 * @return DeviceState  网关状态 OnLine，OffLine，UnknownStatus
 * 异常与影响：无
 */
fun handOnlineStatus(online: String?): DeviceState {
    // Only the two online values are recognised. Null and any fault-state string map to
    // UnknownStatus.
    return when (online) {
        OnLine.value -> OnLine
        OffLine.value -> OffLine
        else -> UnknownStatus
    }
}
