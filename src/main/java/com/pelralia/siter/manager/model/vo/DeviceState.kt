/*
 * Closed hierarchy of device states, each carrying the raw string that comparisons use.
 */
package com.pelralia.siter.manager.model.vo

sealed class DeviceState(val value: String) {

    /**
     * Has an empty value. OnLineStatus and FaultStatus group the connectivity and fault states, so
     * a parameter can require one family.
     */
    object UnknownStatus: DeviceState("")
    //在线状态
    open class OnLineStatus(value: String): DeviceState(value) //在线状态

    object OnLine: OnLineStatus("online")

    object OffLine: OnLineStatus("offline")

    //故障状态
    open class FaultStatus(value: String): DeviceState(value) //故障状态

    object Normal: FaultStatus("normal")

    object Fault: FaultStatus("fault")

    object Alarm: FaultStatus("alarm")

    object UnderVoltage: FaultStatus("undervoltage")

    object RegisterFail: FaultStatus("registerfail")
}
