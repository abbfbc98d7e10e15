/*
 * Converts a ProjectExternalNotifierResp into ProjectNotifierData by passing the whole response to
 * ProjectNotifierData. It can be used as a plain function value.
 */
package app.address.service

import com.pelralia.siter.manager.model.response.ProjectExternalNotifierResp
import com.pelralia.siter.manager.model.vo.ProjectNotifierData

object ProjectNotifierMapper :
    Function1<com.pelralia.siter.manager.model.response.ProjectExternalNotifierResp, com.pelralia.siter.manager.model.vo.ProjectNotifierData?> {
    override fun invoke(it: ProjectExternalNotifierResp): ProjectNotifierData? {
        return ProjectNotifierData(it)
    }
}
