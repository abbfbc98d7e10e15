/*
 * Turns a nullable response into a MineUserInfoData, and saves or loads that profile as JSON in
 * the preferences userInfo entry through Gson. Saving serializes the whole object, and loading
 * parses it back.
 */
@file:JvmName("MineUserInfoDataKt")

package com.pelralia.siter.manager.model.vo

import app.common.util.AppPrefs
import com.pelralia.siter.manager.model.response.MineUserInfoResp
import com.google.gson.Gson

fun MineUserInfoData(resp: MineUserInfoResp?): MineUserInfoData? {
    // A null response yields null, not an empty profile.
    resp?:return null
    // Each null response field becomes an empty string or an empty list.
    return MineUserInfoData(
        account = resp.account ?: "",
        agentOneId = resp.agentOneId ?: "",
        agentOneName = resp.agentOneName ?: "",
        agentTwoId = resp.agentTwoId ?: "",
        agentTwoName = resp.agentTwoName ?: "",
        creator = resp.creator ?: "",
        creatorName = resp.creatorName ?: "",
        distributorId = resp.distributorId ?: "",
        email = resp.email ?: "",
        id = resp.id ?: "",
        name = resp.name ?: "",
        phone = resp.phone ?: "",
        roleIds = resp.roleIds ?: "",
        roleNames = resp.roleNames ?: "",
        roleType = resp.roleType ?: "",
        roleTypeName = resp.roleTypeName ?: arrayListOf(),
        state = resp.state ?: "",
        stateName = resp.stateName ?: "",
        companyName = resp.companyName ?: "",
        avatar = resp.avatar ?: "",
    )
}

fun mineUserInfoDataFromSp():MineUserInfoData? = try {
    // Any failure while parsing the stored string, such as malformed JSON, is caught and returns
    // null instead of throwing.
    Gson().fromJson(AppPrefs.instance.userInfo,MineUserInfoData::class.java)
}catch (e:Throwable){
    null
}

fun saveMineUserInfoDataFromSp(data: MineUserInfoData){
    // Replaces the stored string with the full JSON of this object.
    AppPrefs.instance.userInfo = Gson().toJson(data)
}
