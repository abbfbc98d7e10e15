/*
 * Holds a single nullable, read-only push message setting as a string.
 */
package com.pelralia.siter.manager.model.response

data class SettingResp (
    val pushMessage: String?
)
