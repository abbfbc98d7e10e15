/*
 * Message kinds, each carrying the raw type string that the factory matches.
 */
package com.pelralia.siter.manager.model.vo

sealed class MessageType(val value: String) {

    object Fault : MessageType("fault")

    object Alarm : MessageType("alarm")

    object Normal : MessageType("normal")
}
