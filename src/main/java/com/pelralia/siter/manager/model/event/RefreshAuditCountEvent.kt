package com.pelralia.siter.manager.model.event

/**
 * 刷新 审核 右上角标记
 **/
class RefreshAuditCountEvent
