package com.pelralia.siter.manager.model.event

import com.pelralia.siter.manager.model.vo.MessageType

/**
 * 清空消息
 **/
data class ClearMessageEvent(val type: MessageType)
