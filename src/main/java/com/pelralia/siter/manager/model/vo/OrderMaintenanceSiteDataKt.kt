/*
 * Builds the maintenance site record from a response, turning null strings into empty ones and
 * null numbers into zero.
 */
@file:JvmName("OrderMaintenanceSiteDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.OrderMaintenanceSiteResp

fun OrderMaintenanceSiteData(resp: OrderMaintenanceSiteResp): OrderMaintenanceSiteData {
    resp.run {
        // Keep constructor order, since swapped String arguments still compile.
        return OrderMaintenanceSiteData(id ?: "", images ?: "", maintenanceTime ?: 0L, name ?: "", latitude ?: 0.0, longitude ?: 0.0,
            orderId ?: "", remark ?: "", siteId ?: "", status ?: "")
    }
}
