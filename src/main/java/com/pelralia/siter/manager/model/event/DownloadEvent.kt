package com.pelralia.siter.manager.model.event

/**
 * 下载
 */
data class DownloadEvent(val type: Boolean)
