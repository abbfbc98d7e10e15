package com.pelralia.siter.manager.model.vo

/**
 * One province, city or region of the address picker; pId is the code of the level above.
 */
data class Node(
    var id: String = "",
    var pId: String = "",
    var name: String = ""
)
