/*
 * Describes a named project command with its parameter code and its list of parameters.
 */
package com.pelralia.siter.manager.model.response

data class ProjectCommandResp(
        var name: String?,
        var paramCode: String?,
        var params: MutableList<ParamResp>?
)
