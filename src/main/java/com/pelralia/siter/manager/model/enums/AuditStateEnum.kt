/*
 * Audit actions, binding or unbinding, each with a lowercase string value.
 */
package com.pelralia.siter.manager.model.enums

enum class AuditStateEnum(val value: String) {
    Relation("relation"),//绑定
    Unbundling("unbundling")//解绑
}
