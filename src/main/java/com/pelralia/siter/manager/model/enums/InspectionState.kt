/*
 * Inspection result, pass or fail, as a lowercase string value.
 */
package com.pelralia.siter.manager.model.enums

enum class InspectionState(val value: String) {
    Pass("pass"),//通过
    Fail("fail")//不通过
}
