/*
 * Converts a MineProjectAuditResp into MineProjectAuditData, the type that both
 * getProjectAuditList and getProjectAuditDetail in AppApi return.
 */
package app.address.service

import com.pelralia.siter.manager.model.response.MineProjectAuditResp
import com.pelralia.siter.manager.model.vo.MineProjectAuditData

object MineProjectAuditMapper :
    Function1<com.pelralia.siter.manager.model.response.MineProjectAuditResp, com.pelralia.siter.manager.model.vo.MineProjectAuditData?> {
    override fun invoke(it: MineProjectAuditResp): MineProjectAuditData? = MineProjectAuditData(it)
}
