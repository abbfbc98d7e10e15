package com.pelralia.siter.manager.model.vo

/**
 * 派单人员
 */
data class SendOrdersPersonData(
    val id: String,
    val name: String,
    val phone: String,
    val status: Int,
    val statusName: String,
    val receiveStatus: String,
    val receiveStatusName: String
)
