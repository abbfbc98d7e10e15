/*
 * Pairs each message state with the string value it carries.
 */
package com.pelralia.siter.manager.model.vo

sealed class MsgState(val value: String) {
    object Normal : MsgState("img")
    object Accuse : MsgState("txt")
}
