package com.pelralia.siter.manager.model.response

/**
 * Every field is a nullable var, so any of them may be missing and callers must handle null.
 * Equality and hashCode cover all fields, so changing one after use as a map key breaks lookups.
 */
data class OrderInfoInstallResp(

    /**
     * 详细地址
     */
    var address: String?,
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
     * 评价
     */
    var evaluation: String?,
    /**
     * 评价时间
     */
    var evaluationTime: Long?,
    /**
     * 网关数目
     */
    var gatewayNum: Int?,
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
     * 独立设备数量
     */
    var independentDeviceNum: Int?,
    /**
     * 网关下设备数量
     */
    var networkDeviceNum: Int?,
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
    var status: String?,

    /**
     * 孩子节点
     */
    var childNum: Int?,

    /**
     * 服务孩子数
     */
    var directNum: Int?

)
