/*
 * Two fixed user roles, each carrying its string value: "user" or "admin".
 */
package com.pelralia.siter.manager.model.vo

/**
 * 员工
 */
sealed class UserType(val value: String) {

    object User : UserType("user")

    object Admin : UserType("admin")

}
