/*
 * Receives JPush wake results and always passes 4 to the base onWake, whatever wokenCount was.
 */
package com.pelralia.siter.manager.repository.push.jpush

import cn.jpush.android.service.WakedResultReceiver

class MyWakedResultReceiver : WakedResultReceiver() {

    override fun onWake(wokenCount: Int) {
        super.onWake(4)
    }
}
