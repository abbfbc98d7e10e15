/*
 * Holds a single flag saying whether push messages are enabled.
 */
package com.pelralia.siter.manager.model.vo

data class SettingData(val push: Boolean)
