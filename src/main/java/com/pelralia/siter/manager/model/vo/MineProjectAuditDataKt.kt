/*
 * Converts nullable audit responses into display models, using an empty string for each missing
 * text field and zero for missing times. The single-entry factory maps raw codes to AuditStatus
 * and AuditType, and the page factory calls it for each list element, so both use the same
 * defaults.
 */
@file:JvmName("MineProjectAuditDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.convertList
import com.pelralia.siter.manager.model.response.MineProjectAuditListResp
import com.pelralia.siter.manager.model.response.MineProjectAuditResp

fun MineProjectAuditData(resp : MineProjectAuditResp?): MineProjectAuditData?{
    // A null response gives null rather than an entry full of defaults; only the page factory
    // substitutes an empty result.
    return resp?.run {
        MineProjectAuditData(
            name = projectName ?: "",
            address = address ?: "",
            proposer = applicantName ?: "",
            proposerTime = applicationTime ?: 0,
            proposerPhone = applicantPhone ?: "",
            status = when(approvalOpinions){
                AuditStatus.Refuse.value->{
                    AuditStatus.Refuse
                }
                AuditStatus.Agree.value ->{
                    AuditStatus.Agree
                }
                else ->{
                   // Any approvalOpinions that matches neither the Refuse nor the Agree value,
                   // null included, is shown as Agree.
                   AuditStatus.Agree
                }
            },
            type = when(state){
                AuditType.ToDo.value->{
                    AuditType.ToDo
                }
                AuditType.Done.value ->{
                    AuditType.Done
                }
                else ->{
                    AuditType.Done
                }
            },
            id = id ?: "",
            approvalOpinionsName = approvalOpinionsName ?: "",
            approvalTime = approvalTime ?: 0,
            province = province ?: "",
            city = city ?: "",
            region = region ?: "",
            country = country ?: "",
            applicationContent = applicationContent ?: "",
            applicationContentName = applicationContentName ?: "",
        )
    }
}

fun  MineProjectAuditDataPage(resp : MineProjectAuditListResp?): MineProjectAuditPageData{
    return resp?.run {
        MineProjectAuditPageData(
            total = total ?: 0,
            list =  list.convertList {
                MineProjectAuditData(it)
            }
        )
    } ?: run {
        // A null list response yields total 0 and an empty list, so callers never receive null.
        MineProjectAuditPageData(
            total = 0,
            list =  arrayListOf()
        )
    }


}
