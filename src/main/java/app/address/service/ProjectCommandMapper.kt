/*
 * Wraps a ProjectCommandResp as ProjectCommandData. The fully qualified Function1 type arguments
 * name the same classes as the imports.
 */
package app.address.service

import com.pelralia.siter.manager.model.response.ProjectCommandResp
import com.pelralia.siter.manager.model.vo.ProjectCommandData

object ProjectCommandMapper :
    Function1<com.pelralia.siter.manager.model.response.ProjectCommandResp, com.pelralia.siter.manager.model.vo.ProjectCommandData?> {
    override fun invoke(it: ProjectCommandResp): ProjectCommandData? = ProjectCommandData(it)
}
