/*
 * Maps ProjectChildResp to ProjectSubDeviceData with the same input, output and body as
 * ProjectChildDeviceMapper, so either object makes the same call on a response.
 */
package app.address.service

import com.pelralia.siter.manager.model.response.ProjectChildResp
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData

object ProjectSubDeviceMapper: Function1< ProjectChildResp, ProjectSubDeviceData?> {
    override fun invoke(resp: ProjectChildResp): ProjectSubDeviceData? {
        return ProjectSubDeviceData(resp)
    }
}
