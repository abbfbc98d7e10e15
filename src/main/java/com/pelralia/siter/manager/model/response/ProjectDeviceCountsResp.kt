/*
 * Carries device counts by status for one device type within a project.
 */
package com.pelralia.siter.manager.model.response

/**
 * 描述 项目设备列表页数量信息
 */
data class ProjectDeviceCountsResp(
    val fault: Int?,
    val num: Int?,
    val alarm: Int?,
    val offline: Int?,
    val undervoltage: Int?,
    val online: Int?,
    val type: String?, //类型（网关:gateway,直连:direct,子设备:child）
    val typeName: String?,
    val projectId: String?
) {
    /**
     * These constants hold the three type values listed in the comment beside the type field.
     */
    companion object {
        const val TYPE_GATEWAY = "gateway"
        const val TYPE_CONNECTION = "direct"
        const val TYPE_SUB_DEVICE = "child"
    }
}
