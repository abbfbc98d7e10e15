/*
 * Maps each message type to its string code, txt or img.
 */
package com.pelralia.siter.manager.model.vo

sealed class MsgType(val value: String){
    object Txt : MsgType("txt")
    object Img : MsgType("img")
}
