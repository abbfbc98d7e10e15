package com.pelralia.siter.manager.model.event

/**
 * 修改email
 **/
data class EditEamilEvent(val value: String)
