package com.pelralia.siter.manager.model.event

/**
 * 修改电话
 **/
data class EditPhoneEvent(val value: String)
