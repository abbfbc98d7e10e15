package com.pelralia.siter.manager.model.vo

/**
 *  "app": 属于哪个人群, admin 管理版, user  用户版
 *  "createTime": 版本发布时间
 *  "file":版本下载链接
 *  "id":数据库id
 *  "name":新版本名称
 *  "status":当前数据有效状态
 *  "type":类型, android, ios
 *  "version":新版本号
 * */
data class AppVersionData(
    var app: UserType?,
    var createTime:Long,
    var file:String,
    var id:String,
    var name:String,
    var status:String,
    var type:AppTypeEnum?,
    var version:String
)
