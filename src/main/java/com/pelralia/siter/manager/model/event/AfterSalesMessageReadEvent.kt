package com.pelralia.siter.manager.model.event

/**
 * 售后消息已读事件
 **/
data class AfterSalesMessageReadEvent(val id: String?)
