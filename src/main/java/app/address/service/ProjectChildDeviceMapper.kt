/*
 * Maps ProjectChildResp to ProjectSubDeviceData exactly as ProjectSubDeviceMapper does, with the
 * same input, output and body.
 */
package app.address.service

import com.pelralia.siter.manager.model.response.ProjectChildResp
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData

object ProjectChildDeviceMapper: Function1<ProjectChildResp, ProjectSubDeviceData?> {

    override fun invoke(resp: ProjectChildResp): ProjectSubDeviceData? {
        return ProjectSubDeviceData(resp)
    }
}
