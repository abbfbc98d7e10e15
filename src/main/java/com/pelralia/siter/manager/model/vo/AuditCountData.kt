package com.pelralia.siter.manager.model.vo

data class AuditCountData(val todo:Int, val done:Int)
