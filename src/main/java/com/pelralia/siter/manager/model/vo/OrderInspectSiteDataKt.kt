/*
 * Converts a response into the non-null data class, replacing any null field with an empty string,
 * 0L or 0.0.
 */
@file:JvmName("OrderInspectSiteDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.OrderInspectSiteResp

fun OrderInspectSiteData(resp: OrderInspectSiteResp): OrderInspectSiteData {
    resp.run {
        // Arguments are positional, so swapping two String fields would still compile.
        return OrderInspectSiteData(
            id ?: "", images ?: "", inspectTime ?: 0L, name ?: "", latitude ?: 0.0, longitude ?: 0.0,
            orderId ?: "", remark ?: "", siteId ?: "", status ?: ""
        )
    }
}
