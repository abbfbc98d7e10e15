package com.pelralia.siter.manager.model.response

/**
 * 订单--设备
 */
data class OrderDeviceResp(var code:String?,//code
                           var id:String?,//id
                           var state:String?,//状态
                           var stateName:String?//状态名称
                           )
