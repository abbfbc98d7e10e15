/*
 * Models a device attached to a project as a data class on top of BasicDevice. It forwards every
 * overridden constructor value to the base constructor and keeps one extra flag, iot, of its own.
 */
package com.pelralia.siter.manager.model.vo

/**
 * Because this is a data class, equals, hashCode, toString, copy and componentN cover all sixteen
 * constructor properties, including iot. A copy with a changed code or status also rebuilds the
 * BasicDevice part from the new values. Arguments through type go to BasicDevice by position in
 * declaration order, then batteryPower and signalStrength go by name. code is the only property
 * declared var here, so it can change after construction; the others are fixed.
 */
data class ProjectConnectionDeviceData(override val id: String,
                                       override var code: String,
                                       override val onlineStatus: DeviceState,
                                       override val onlineStatusStr: String,
                                       override val faultStatus: DeviceState,
                                       override val faultStatusStr: String,
                                       override val country: String,
                                       override val province: String,
                                       override val city: String,
                                       override val region: String,
                                       override val address: String,
                                       override val communicationCode: String,
                                       override val type: String,
                                       val iot:Boolean,
                                       override val batteryPower: Int,
                                       override val signalStrength: Int):BasicDevice(id,
                                                                                     code,
                                                                                     onlineStatus ,
                                                                                     onlineStatusStr,
                                                                                     faultStatus,
                                                                                     faultStatusStr,
                                                                                     country, province,
                                                                                     city,
                                                                                     region,
                                                                                     address,
                                                                                     communicationCode,
                                                                                     type,
                                                                                     batteryPower=batteryPower,
                                                                                     signalStrength = signalStrength)
