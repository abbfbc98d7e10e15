package com.pelralia.siter.manager.model.response

/**
 * Shares most fields with OrderInfoInstallResp but adds area and lacks the evaluation,
 * device-count and child-count fields. Every field is nullable and mutable, so null-check each
 * before use.
 */
data class OrderInfoMaintenanceResp(
    /**
     * 详细地址
     */
    var address: String?,
    /**
     * 管辖区域
     * *
     */
    var area: String?,
    /**
     * 市
     * *
     */
    var city: String?,
    /**
     * 国家
     */
    var country: String?,
    /**
     * 参与数量
     */
    var engineerNum: Int?,
    /**
     * ID
     */
    var id: String?,
    /**
     * 纬度
     */
    var latitude: Double?,
    /**
     * 经度
     */
    var longitude: Double?,
    /**
     * ID
     */
    var projectId: String?,               // project's id
    /**
     * 名称
     */
    var projectName: String?,
    /**
     * 省级
     * *
     */
    var province: String?,
    /**
     * 区域
     * *
     */
    var region: String?,
    /**
     * 备注
     */
    var remark: String?,
    /**
     * 分数
     */
    var star: Int?,
    /**
     * 签到时间
     */
    var signInTime: Long?,
    /**
     * 状态
     */
    var status: String?

)
