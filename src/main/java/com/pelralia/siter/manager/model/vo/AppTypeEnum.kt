/*
 * App platform, where each constant is keyed by the lowercase string in type.
 */
package com.pelralia.siter.manager.model.vo

enum class AppTypeEnum(val type :String){
    Android("android"),
    Ios("ios")
}
