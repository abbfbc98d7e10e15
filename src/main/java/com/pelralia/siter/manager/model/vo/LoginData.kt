/*
 * Holds a login result: an optional admin flag and an optional token.
 */
package com.pelralia.siter.manager.model.vo

data class LoginData(
    val isAdmin: Boolean?,
    val token: String?
)
