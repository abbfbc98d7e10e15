/*
 * Yes/no push flag, stored as the single letters Y and N.
 */
package com.pelralia.siter.manager.model.enums

enum class PushState(val value: String) {
    YES("Y"),//是
    NO("N")//否
}
