/*
 * Turns a nullable settings response into SettingData, with push on only when pushMessage equals
 * PushState.YES.value.
 */
package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.enums.PushState
import com.pelralia.siter.manager.model.response.SettingResp

fun SettingData(setting: SettingResp?) = setting?.let {
    SettingData(push = setting.pushMessage == PushState.YES.value)
}
