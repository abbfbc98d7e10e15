/*
 * Holds the three parallel option lists for a province, city and region picker.
 */
package com.pelralia.siter.manager.model.vo

data class AddressData(
    val options01: MutableList<Node> = ArrayList(),
    val options02: MutableList<MutableList<Node>> = ArrayList(),
    val options03: MutableList<MutableList<MutableList<Node>>> = ArrayList()
)
