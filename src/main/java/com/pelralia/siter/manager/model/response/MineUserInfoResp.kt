/*
 * Holds a user's profile as plain data: identity, contact details, two agent levels, roles, state
 * and company.
 */
package com.pelralia.siter.manager.model.response

/**
 * All twenty fields are nullable and mutable, and the generated equals and copy cover every one;
 * roleIds and roleNames are single strings, while roleTypeName is a list.
 */
data class MineUserInfoResp(
        var account:String?,
        var agentOneId:String?,
        var agentOneName:String?,
        var agentTwoId:String?,
        var agentTwoName:String?,
        var creator:String?,
        var creatorName:String?,
        var distributorId:String?,
        var email:String?,
        var id:String?,
        var name:String?,
        var phone:String?,
        var roleIds:String?,
        var roleNames:String?,
        var roleType:String?,
        var roleTypeName:List<String>?,
        var state:String?,
        var stateName:String?,
        var companyName:String?,
        var avatar:String?
)
