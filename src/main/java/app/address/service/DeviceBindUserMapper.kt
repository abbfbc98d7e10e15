/*
 * Converts a ProjectDeviceBindUserResp into DeviceBindUserData by handing the whole response to
 * DeviceBindUserData. It can be used wherever a matching function is expected.
 */
package app.address.service

import com.pelralia.siter.manager.model.response.ProjectDeviceBindUserResp
import com.pelralia.siter.manager.model.vo.DeviceBindUserData

object DeviceBindUserMapper: Function1< ProjectDeviceBindUserResp, DeviceBindUserData?> {
    override fun invoke(it: ProjectDeviceBindUserResp): DeviceBindUserData? {
        return DeviceBindUserData(it)
    }
}
