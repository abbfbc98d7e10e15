/*
 * Holds one project child's detail fields as a plain value object with no logic; every field is
 * nullable and mutable, so readers must null-check each one.
 */
package com.pelralia.siter.manager.model.response

/**
 * As a data class, equals, hashCode, toString, copy and component1 to component35 come from all 35
 * constructor properties in this order, so reordering parameters shifts destructuring and
 * positional calls. No parameter has a default, so callers pass all 35 values, null where absent.
 * Because properties are var, changing one after storing the object in a hash-based collection
 * changes its hash code.
 */
data class ProjectChildDetailResp(var agentOneId: String?,
                                  var agentTwoId: String?,
                                  var code: String?,
                                  var customerId: String?,
                                  var distributorId: String?,
                                  var faultCode: String?,
                                  var faultContent: String?,
                                  var gatewayId: String?,
                                  var gatewayName: String?,
                                  var id: String?,
                                  var installAddress: String?,
                                  var installCity: String?,
                                  var installCountry: String?,
                                  var installImg: String?,
                                  var installOrder: String?,
                                  var installProvince: String?,
                                  var installRegion: String?,
                                  var installRemark: String?,
                                  var installTime: Long?,
                                  var iot: String?,
                                  var lastCommunicationTime: Long?,
                                  var latitude: Double?,
                                  var locationAddress: String?,
                                  var longitude: Double?,
                                  var model: String?,
                                  var modelName: String?,
                                  var online: String?,
                                  var onlineName: String?,
                                  var projectId: String?,
                                  var series: String?,
                                  var seriesName: String?,
                                  var state: String?,
                                  var stateName: String?,
                                  var orderInfo: String?,
                                  var roomNo: String?)
