package com.pelralia.siter.manager.model.enums

/**
 * MAINTENANCE and REPAIR are separate roles with distinct codes.
 */
enum class Role(val value: String) {
    SYS("sys"),//超级管理员
    INSTALL("install"),//安装人员
    INSPECT("inspect"),//检查人员
    MAINTENANCE("maintenance"),//运维人员
    REPAIR("repair")//运维维修人员
}
