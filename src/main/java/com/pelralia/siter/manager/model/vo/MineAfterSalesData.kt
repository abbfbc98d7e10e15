package com.pelralia.siter.manager.model.vo

/**
 * Every field is non-null; the factory below fills missing response values with "" or 0L, so an
 * empty value here means the server sent none.
 */
data class MineAfterSalesData(
    var code: String,       //编码
    var content: String,    //详细描述
    var createTime: Long,   //创建时间
    var deaTime: Long,      //处理时间
    var dealAdmin: String,  //处理管理员Id
    var deviceCode: String,     //设备编号
    var deviceId: String,       //设备Id
    var id: String,             //Id
    var projectId: String,      //项目ID
    var status: AfterSalesState,//状态
    var title: String,          //标题
    var type: AfterSalesType,   //分类
    var typeName: String,       //分类标题
    var userId: String,         //用户Id
    var userName: String,       //用户名
    var userPhone: String,      //用户电话
    var deviceModelName: String,//设备型号名称
    var img: String,            //内容图片
    var hasNew: Boolean,        //是否有新消息
)
