/*
 * Builds ProjectGatewayData from a ProjectGatewayResp and can be used as a function value when
 * mapping a list.
 */
package app.address.service

import com.pelralia.siter.manager.model.response.ProjectGatewayResp
import com.pelralia.siter.manager.model.vo.ProjectGatewayData

object ProjectGatewayMapper: Function1<ProjectGatewayResp, ProjectGatewayData?> {

    override fun invoke(resp: ProjectGatewayResp): ProjectGatewayData? {
        return ProjectGatewayData(resp)
    }
}
