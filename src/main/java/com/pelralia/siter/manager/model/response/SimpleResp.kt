/*
 * Holds one mutable success flag; as a plain class, it compares by reference.
 */
package com.pelralia.siter.manager.model.response

class SimpleResp (
    var success: Boolean
)
