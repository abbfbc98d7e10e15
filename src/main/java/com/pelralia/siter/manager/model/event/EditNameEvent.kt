package com.pelralia.siter.manager.model.event

/**
 * 修改姓名
 **/
data class EditNameEvent(val value: String)
