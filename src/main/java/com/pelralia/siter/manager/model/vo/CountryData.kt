/*
 * Country code and name pair used as a TargetItem; its target text is the name.
 */
package com.pelralia.siter.manager.model.vo

import app.core.device.base.dialog.listener.target.TargetItem

// 国家数据
data class CountryData(
    val code: String,
    val name: String
) : TargetItem () {
    override fun getTarget(): String {
        return name
    }
}
