/*
 * Converts a nullable OrderNumResp into either an OrderNumData or a ProjectNumData, and returns
 * null when the response itself is null. Both functions default a missing num to 0 and turn the
 * raw status into an enum by comparing it with each constant's value, so one response type feeds
 * both order counts and project counts.
 */
@file:JvmName("ListNumDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.enums.ProjectState
import com.pelralia.siter.manager.model.response.OrderNumResp

fun OrderNumData(resp: OrderNumResp?): OrderNumData? {
    return resp?.run {
        OrderNumData(
            num = num ?: 0,
            status = when (status) {
                // A status that matches none of the listed OrderState values throws
                // IllegalArgumentException instead of returning null.
                OrderState.Processing.value -> OrderState.Processing
                OrderState.PendingAssign.value -> OrderState.PendingAssign
                OrderState.PendingReceive.value -> OrderState.PendingReceive
                OrderState.PendingComplete.value -> OrderState.PendingComplete
                OrderState.PendingVerify.value -> OrderState.PendingVerify
                OrderState.PendingEvaluation.value -> OrderState.PendingEvaluation
                OrderState.Complete.value -> OrderState.Complete
                else -> throw IllegalArgumentException("无效的OrderState")
            }
        )
    }
}

fun ProjectNumData(resp: OrderNumResp?): ProjectNumData? {
    return resp?.run {
        ProjectNumData(
            num = num ?: 0,
            status = when (status) {
                // Only these four ProjectState values are accepted; any other status throws.
                ProjectState.NotInstalled.value -> ProjectState.NotInstalled
                ProjectState.Installing.value -> ProjectState.Installing
                ProjectState.Installed.value -> ProjectState.Installed
                ProjectState.Overdue.value -> ProjectState.Overdue
                else -> throw IllegalArgumentException("无效的ProjectState")
            }
        )
    }
}
