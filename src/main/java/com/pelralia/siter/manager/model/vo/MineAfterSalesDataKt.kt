/*
 * Turns a nullable MineAfterSalesResp into a MineAfterSalesData whose fields are all non-null, and
 * returns null if the response itself is null. Missing strings become empty, missing times become
 * 0, and hasNew is true only when adminNew is exactly "Y".
 */
package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.MineAfterSalesResp

fun MineAfterSalesData(resp: MineAfterSalesResp?): MineAfterSalesData? = if (resp != null) {
    MineAfterSalesData(
        code = resp.code ?: "",
        content = resp.content ?: "",
        createTime = resp.createTime ?: 0L,
        deaTime = resp.deaTime ?: 0L,
        dealAdmin = resp.dealAdmin ?: "",
        deviceCode = resp.deviceCode ?: "",
        deviceId = resp.deviceId ?: "",
        id = resp.id ?: "",
        projectId = resp.projectId ?: "",
        status = when {
            resp.status == AfterSalesState.ToDo.value -> AfterSalesState.ToDo
            resp.status == AfterSalesState.Done.value -> AfterSalesState.Done
            else -> AfterSalesState.Other
        },
        title = resp.title ?: "",
        type = when {
            // Type values follow the same pattern: a value matching neither Suggestion nor
            // Complaint falls back to Other.
            resp.type == AfterSalesType.Suggestion.value -> AfterSalesType.Suggestion
            resp.type == AfterSalesType.Complaint.value -> AfterSalesType.Complaint
            else -> AfterSalesType.Other
        },
        typeName = resp.typeName ?: "",
        userId = resp.userId ?: "",
        userName = resp.userName ?: "",
        userPhone = resp.userPhone ?: "",
        deviceModelName = resp.deviceModelName ?: "",
        img = resp.img ?: "",
        hasNew = resp.adminNew == "Y",
    )
} else {
    null
}
