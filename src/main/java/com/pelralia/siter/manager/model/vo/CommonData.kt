package com.pelralia.siter.manager.model.vo

// 名称和编号 数据模型
data class CommonData(
    var code: String,                           // 编号
    var name: String                            // 名称
)
