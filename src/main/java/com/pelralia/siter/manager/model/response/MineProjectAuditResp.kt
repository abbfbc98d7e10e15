/*
 * Carries one project audit request as response data: who applied and how to reach them, what they
 * asked for, which project and location it concerns, and the approval result. Every field is a
 * nullable var, so any of them may be absent or changed after construction.
 */
package com.pelralia.siter.manager.model.response

/**
 * As a data class, its equals, hashCode, copy and componentN functions use all fields in
 * declaration order, so positional construction must follow this order.
 */
data class MineProjectAuditResp(var address: String?,
                                var applicant: String?,//申请人ID
                                var applicantName: String?,//申请人名称
                                var applicantPhone: String?,//申请人电话

                                var applicationContent: String?,//申请内容
                                var applicationContentName: String?,//申请内容

                                var applicationTime: Long?,//申请时间
                                var approverName: String?,
                                var city: String?,
                                var code: String?,
                                var country: String?,
                                var id: String?,
                                var projectId: String?,//项目ID
                                var projectName: String?,//项目名称
                                var province: String?,
                                var region: String?,
                                var state: String?,//状态
                                var approvalOpinions: String?,//审批意见
                                var approvalOpinionsName: String?,//审批意见
                                var approvalTime: Long?//审批时间
)
