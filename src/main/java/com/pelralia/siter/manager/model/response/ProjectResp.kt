/*
 * Describes one project: its code, name and identifiers for the agent, customer and distributor,
 * plus its location, type and state, due time and remaining days. It also carries standalone and
 * networked device totals and a nested list of device counts.
 */
package com.pelralia.siter.manager.model.response

/**
 * Every property is nullable and mutable. The due time is kept as a string, not a date. Data-class
 * equality compares projectDeviceCounts through the list's own equals.
 */
data class ProjectResp(var address:String?,
                       var agentOneId:String?,
                       var aloneDeviceNum:Int?,
                       var city:String?,
                       var code:String?,
                       var country:String?,
                       var customerId:String?,
                       var distributorId:String?,
                       var dueTimeStr:String?,
                       var id:String?,
                       var name:String?,
                       var networkedDeviceNum:Int?,
                       var projectType:String?,
                       var province:String?,
                       var region:String?,
                       var remainingDay:Int?,
                       var state:String?,
                       var stateName:String?,
                       var projectDeviceCounts: List<ProjectDeviceCountsResp>?)
