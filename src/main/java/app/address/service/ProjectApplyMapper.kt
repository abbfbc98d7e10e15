/*
 * Builds ProjectApplyData from a ProjectProposerResp. As a Function1, it can be passed directly to
 * collection mapping calls.
 */
package app.address.service

import com.pelralia.siter.manager.model.response.ProjectProposerResp
import com.pelralia.siter.manager.model.vo.ProjectApplyData

object ProjectApplyMapper: Function1<ProjectProposerResp, ProjectApplyData?> {
    override fun invoke(it: ProjectProposerResp): ProjectApplyData? = ProjectApplyData(it)
}
