package com.pelralia.siter.manager.model.response

/**
 * 订单详情--运维人员
 */
data class OrderDetailMaintenanceResp(var address:String?,//项目地址
                                      var assignTime:Long?,//指派时间
                                      var childNum:Int?,//子设备数
                                      var city:String?,//项目城市
                                      var completeTime:Long?,//完成时间
                                      var country:String?,//项目国家
                                      var createTime:Long?,
                                      var deviceNum:Int?,
                                      var engineers:List<EngineerInfoResp>?,
                                      var evaluation:String?,//评价
                                      var evaluationTime:Long?,//评价时间
                                      var gatewayNum:Int?,
                                      var id:String?,
                                      var latitude:Double?,
                                      var longitude:Double?,
                                      var orderCode:String?,//订单编号
                                      var projectId:String?,
                                      var projectName:String?,
                                      var province:String?,
                                      var receiveTime:Long?,//接单时间
                                      var region:String?,
                                      var remark:String?,
                                      var maintenanceRemark:String?,
                                      var signInTime:Long?,//签到时间
                                      var sites:List<OrderMaintenanceSiteResp>?,
                                      var star:Int?,
                                      var status:String?,//状态
                                      var statusName:String?,//状态名称
                                      var verifyOpinion:String?,//验收意见
                                      var verifyTime:Long?,//验收时间
                                      var images:String?//现场照片
                                      )
