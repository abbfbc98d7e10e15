/*
 * Holds fail and success strings; as a plain class, its equality compares identity.
 */
package com.pelralia.siter.manager.model.response

class OrderSendResultResp(
    var fail: String?,
    var success: String?
)
