/*
 * Maps a ProjectDirectDeviceResp to the declared ProjectConnectionDeviceData result by building a
 * ProjectDirectDeviceData. ProjectDirectDeviceData must therefore be assignable to
 * ProjectConnectionDeviceData.
 */
package app.address.service

import com.pelralia.siter.manager.model.response.ProjectDirectDeviceResp
import com.pelralia.siter.manager.model.vo.ProjectConnectionDeviceData
import com.pelralia.siter.manager.model.vo.ProjectDirectDeviceData

object ProjectConnectionDeviceMapper : Function1<ProjectDirectDeviceResp, ProjectConnectionDeviceData?> {

    override fun invoke(resp: ProjectDirectDeviceResp): ProjectConnectionDeviceData? {
        return ProjectDirectDeviceData(resp)
    }
}
