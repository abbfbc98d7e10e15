/*
 * Login result with a token and an admin flag, either of which may be null.
 */
package com.pelralia.siter.manager.model.response

data class LoginResp(
    val isAdmin: Boolean?,
    val token: String?
)
