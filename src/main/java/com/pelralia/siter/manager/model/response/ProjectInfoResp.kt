/*
 * Holds one project's details for a response: its location and coordinates, its customer, agents
 * and distributor, device models, gateway count, state, due time and remaining days, and last
 * maintenance and inspection times.
 */
package com.pelralia.siter.manager.model.response

/**
 * Every property is a nullable var, so any field may be absent or reassigned; as a data class,
 * equality and copy cover all of them.
 */
data class ProjectInfoResp(
        var address: String?,
        var admin: List<AdminResp>?,
        var agentOneId: String?,
        var agentOneName: String?,
        var agentTwoId: String?,
        var agentTwoName: String?,
        var city: String?,
        var code: String?,
        var country: String?,
        var customerId: String?,
        var customerName: String?,
        var customer: CustomerResp?,
        var deviceModels: List<ProjectDeviceModelResp>?,
        var distributorId: String?,
        var distributorName: String?,
        var dueTimeStr: String?,
        var gatewayNum: Int?,
        var id: String?,
        var name: String?,
        var projectType: String?,
        var province: String?,
        var region: String?,
        var remainingDay: Long?,
        var state: String?,
        var stateName: String?,
        var lastMaintenanceTime: Long?,
        var lastInspectTime: Long?,
        var latitude: Double?,
        var longitude: Double?
)
