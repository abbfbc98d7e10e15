package com.pelralia.siter.manager.model.event

/**
 * 修改头像
 **/
data class EditPicEvent(val value: String)
