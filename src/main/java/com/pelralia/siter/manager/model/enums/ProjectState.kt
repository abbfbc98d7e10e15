/*
 * Project installation states, each mapped to its snake_case string value.
 */
package com.pelralia.siter.manager.model.enums

enum class ProjectState(val value: String) {
    NotInstalled("not_installed"),//未安装
    Installing("installing"),//安装中
    Installed("installed"),//已安装
    Overdue("overdue")//逾期
}
