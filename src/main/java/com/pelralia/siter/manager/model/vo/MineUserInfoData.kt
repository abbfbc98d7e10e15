/*
 * Holds a user profile with every field non-null, each defaulting to an empty string or empty
 * list, so readers never need null checks on any property.
 */
package com.pelralia.siter.manager.model.vo

/**
 * Data class equality and copy cover all twenty properties.
 */
data class MineUserInfoData(
    var account: String = "",
    var agentOneId: String = "",
    var agentOneName: String = "",
    var agentTwoId: String = "",
    var agentTwoName: String = "",
    var creator: String = "",
    var creatorName: String = "",
    var distributorId: String = "",
    var email: String = "",
    var id: String = "",
    var name: String = "",
    var phone: String = "",
    var roleIds: String = "",
    var roleNames: String = "",
    var roleType: String = "",
    var roleTypeName: List<String> = arrayListOf(),
    var state: String = "",
    var stateName: String = "",
    var companyName: String = "",
    var avatar: String = ""
)
