/*
 * Builds view data from nullable responses: each builder returns null for a null response and
 * replaces null string fields with empty strings.
 */
package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.convertList
import com.pelralia.siter.manager.model.response.ParamResp
import com.pelralia.siter.manager.model.response.ProjectCommandResp

fun ParamData(resp:ParamResp?)= resp?.run {
    ParamData(resp?.name?:"",resp?.value?:"")
}

fun  ProjectCommandData(resp: ProjectCommandResp?)=resp?.run {
    ProjectCommandData(name?:"", paramCode?:"", params.convertList {
        ParamData(it)
    })
}
