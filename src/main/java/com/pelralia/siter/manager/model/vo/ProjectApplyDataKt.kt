package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.ProjectProposerResp

// The audit state of the proposer is shown as the project status name.
fun ProjectApplyData(resp:ProjectProposerResp?)=resp?.run {
    // A null response yields null; address gets a leading space and unseparated parts.
    ProjectApplyData(id?:"",
            name?:"",
            " ${country?:""}${province?:""}${city?:""}${region?:""}${address?:""}",
            state?:"",
            stateName?:"",
            projectStatusName=audited?:"")
}
