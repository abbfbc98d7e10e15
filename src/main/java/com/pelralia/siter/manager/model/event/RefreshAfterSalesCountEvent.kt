package com.pelralia.siter.manager.model.event

/**
 * 刷新 售后 右上角标记
 **/
class RefreshAfterSalesCountEvent
