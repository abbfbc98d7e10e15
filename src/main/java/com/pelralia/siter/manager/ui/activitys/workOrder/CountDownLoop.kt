package com.pelralia.siter.manager.ui.activitys.workOrder

/**
 * Counts down from [value], posting each remaining value until it reaches zero.
 */
suspend fun InstallAddDeviceViewModel.countDownLoop(value: Int) {
    var current = value
    // Zero or negative input stops at once, so nothing is posted.
    if (current <= 0) return
    current = current.countDown()
    // postValue, because startCount runs this loop on Dispatchers.IO.
    countDownTime.postValue(current)
    countDownLoop(current)
}
