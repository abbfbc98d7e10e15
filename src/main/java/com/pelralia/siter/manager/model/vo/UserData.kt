/*
 * A name and a phone, printed as both joined by five spaces.
 */
package com.pelralia.siter.manager.model.vo

data class UserData(val name: String, val phone: String) {
    override fun toString() = "$name     $phone"
}
