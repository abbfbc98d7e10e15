package com.pelralia.siter.manager.model.event

/**
 * 消息已读事件
 **/
class ReadMessageEvent
