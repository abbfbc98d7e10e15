package com.pelralia.siter.manager.model.enums

/**
 * Product codes of a device; only door sensors report an open state.
 */
enum class ProductType(val value: String) {
    Door("door")//门磁
}
