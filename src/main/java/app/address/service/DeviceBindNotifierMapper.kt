/*
 * Adapts a ProjectDeviceBindNotifierUserResp into DeviceBindNotifierData by passing the whole
 * response to DeviceBindNotifierData.
 */
package app.address.service

import com.pelralia.siter.manager.model.response.ProjectDeviceBindNotifierUserResp
import com.pelralia.siter.manager.model.vo.DeviceBindNotifierData

/**
 * Because it is a Function1, this object can be passed straight to map or mapNotNull.
 */
object DeviceBindNotifierMapper: Function1< ProjectDeviceBindNotifierUserResp, DeviceBindNotifierData?> {
    override fun invoke(it: ProjectDeviceBindNotifierUserResp): DeviceBindNotifierData? {
        return DeviceBindNotifierData(it)
    }
}
