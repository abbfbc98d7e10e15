/*
 * Maps device readings to mipmap icon ids and turns nullable detail responses into a
 * ProjectDeviceInfoData view object. getSignal checks the online state before it reads the level,
 * while getBattery uses the level alone. The two factory overloads replace each missing field with
 * an empty string, zero or an empty list. Fields they do not pass keep the constructor's defaults.
 */
package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.enums.ProductType
import com.pelralia.siter.manager.model.response.ProjectChildDetailResp
import com.pelralia.siter.manager.model.response.ProjectDirectDeviceDetailResp

/**
 * Level to icon: 45 falls in 40..59 and gives icon_battery3. Anything above 100 shows full, like
 * 80..100. A value of 0 or below gives icon_nobattery.
 */
fun getBattery( battery: Int): Int {
    return when (battery) {
        in 80..100 -> {
            R.mipmap.icon_battery5
        }
        in 60..79 -> {
            R.mipmap.icon_battery4
        }
        in 40..59 -> {
            R.mipmap.icon_battery3
        }
        in 20..39 -> {
            R.mipmap.icon_battery2
        }
        in 1..19 -> {
            R.mipmap.icon_battery1
        }
        in 101..Int.MAX_VALUE -> {
            R.mipmap.icon_battery5
        }
        else -> {
            R.mipmap.icon_nobattery
        }
    }
}

/**
 * Joins the five install parts with no separator, with the country first and the street address
 * last.
 */
val ProjectDeviceInfoData.fullInstallAddress
    get() = "${installCountry}${installProvince}${installCity}${installRegion}${installAddress}"

fun getSignal(signal: Int,onlineStatus: DeviceState): Int {
    // Compares the value strings, not object identity, so any DeviceState whose value is "offline"
    // counts as offline.
    if (onlineStatus.value == DeviceState.OffLine.value){
        return R.mipmap.icon_no_signal
    }
    return when (signal) {
        4 -> {
            R.mipmap.icon_signal4
        }
        3 -> {
            R.mipmap.icon_signal3
        }
        2 -> {
            R.mipmap.icon_signal2
        }
        1 -> {
            R.mipmap.icon_signal1
        }
        else -> {
            R.mipmap.icon_nosignal
        }
    }
}

/**
 * Returns null only when resp is null. The notifier list always starts empty here, and name,
 * coordinates, battery and signal are not set from this response.
 */
fun ProjectDeviceInfoData(resp: ProjectChildDetailResp?): ProjectDeviceInfoData?{
    return resp?.run {
        ProjectDeviceInfoData(
            id = id ?: "",
            code = code ?: "",
            series = series ?: "",
            seriesName = seriesName ?: "",
            model = model ?: "",
            modelName = modelName ?: "",
            iot = iot ?: "",
            installImg = installImg ?: "",
            onlineStatus = handOnlineStatus(online),
            state = handFaultStatus(state),
            onlineStatusName = onlineName ?: "",
            stateName = stateName ?: "",
            installAddress = installAddress ?: "",
            locationAddress = locationAddress ?: "",
            lastCommunicationTime = lastCommunicationTime ?: 0L,
            gatewayId = gatewayId ?: "",
            gatewayName = gatewayName ?: "",
            projectId = projectId ?: "",
            faultCode = faultCode ?: "",
            faultContent = faultContent ?: "",
            orderInfo = orderInfo ?: "",
            installRemark = installRemark ?: "",
            room = roomNo ?: "",
            installCity = installCity ?: "",
            installCountry = installCountry ?: "",
            installProvince = installProvince ?: "",
            installRegion = installRegion ?: "",
            notifier = arrayListOf()
        )
    }
}

/**
 * Fuller mapping for a direct device: besides the shared fields, it fills name, coordinates,
 * install time, iccid, battery, signal, door and open flags, notifier and info strings.
 */
fun ProjectDeviceInfoData(resp: ProjectDirectDeviceDetailResp?): ProjectDeviceInfoData?{
    return resp?.run {
        // batteryPower and signalStrength turn null or "" into 0 and otherwise go through toInt,
        // so "85" becomes 85 and "85.5" throws NumberFormatException. product is true only when it
        // equals ProductType.Door.value, openState is true only for exactly "Y", and missing
        // coordinates become 0.0.
        ProjectDeviceInfoData(
            id = id ?: "",
            code = code ?: "",
            series = series ?: "",
            seriesName = seriesName ?: "",
            model = model ?: "",
            modelName = modelName ?: "",
            iot = iot ?: "",
            installImg = installImg ?: "",
            onlineStatus = handOnlineStatus(online),
            state = handFaultStatus(state),
            onlineStatusName = onlineName ?: "",
            stateName = stateName ?: "",
            installAddress = installAddress ?: "",
            locationAddress = locationAddress ?: "",
            lastCommunicationTime = lastCommunicationTime ?: 0L,
            gatewayId = gatewayId ?: "",
            gatewayName = gatewayName ?: "",
            projectId = projectId ?: "",
            faultCode = faultCode ?: "",
            faultContent = faultContent ?: "",
            room = roomNo ?: "",
            name = name ?: "",

            latitude = latitude ?: 0.00,
            longitude = longitude ?: 0.00,
            orderInfo = orderInfo ?: "",
            installRemark = installRemark ?: "",
            installCity = installCity ?: "",
            installCountry = installCountry ?: "",
            installProvince = installProvince ?: "",
            installRegion = installRegion ?: "",
            installTime = installTime ?: 0,
            iccid = iccid ?: "",
            batteryPower = if (batteryPower.isNullOrEmpty()) 0 else batteryPower!!.toInt(),
            signalStrength = if (signalStrength.isNullOrEmpty()) 0 else signalStrength!!.toInt(),
            product = product == ProductType.Door.value,
            openState = openState == "Y",
            openStateName = openStateName ?: "",
            notifier = notifier ?: arrayListOf(),
            activeInfo = activeInfo ?: "",
            info = info ?: ""
        )
    }
}
