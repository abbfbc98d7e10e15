/*
 * Sets countDownStatus to 2, runs countDownLoop on Dispatchers.IO, and sets 3 once the loop
 * returns.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InstallAddDeviceViewModel.startCount(total: Int) {
    countDownStatus.value = 2
    withContext(Dispatchers.IO) { countDownLoop(total) }
    countDownStatus.value = 3
}
