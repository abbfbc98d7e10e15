/*
 * Retrofit suspend endpoints for the project admin screens: my projects, external notifiers,
 * direct devices, gateways, child lists, device commands, bind users, statistics and receiving
 * projects. Every call sends the login token in the "token" header and returns a BaseResponse,
 * which counts as success only when its code is 100. GET calls pass their filters as query
 * parameters. The POST calls marked @FormUrlEncoded send form fields. Retrofit leaves out null
 * query and field values, so a null filter is not sent at all. Only the Int pageNum and pageSize
 * arguments are always present.
 */
package app.mqtt

import com.pelralia.http.base.BaseResponse
import com.pelralia.siter.manager.model.response.ProjectChildPageResp
import com.pelralia.siter.manager.model.response.ProjectCommandResp
import com.pelralia.siter.manager.model.response.ProjectDeviceBindNotifierUserPageResp
import com.pelralia.siter.manager.model.response.ProjectDeviceBindUserResp
import com.pelralia.siter.manager.model.response.ProjectDirectDeviceDetailResp
import com.pelralia.siter.manager.model.response.ProjectDirectDevicePageResp
import com.pelralia.siter.manager.model.response.ProjectExternalNotifierListResp
import com.pelralia.siter.manager.model.response.ProjectGatewayPageResp
import com.pelralia.siter.manager.model.response.ProjectGatewayResp
import com.pelralia.siter.manager.model.response.ProjectInfoResp
import com.pelralia.siter.manager.model.response.ProjectListResp
import com.pelralia.siter.manager.model.response.ProjectPageCountResp
import com.pelralia.siter.manager.model.response.ProjectProposerResp
import com.pelralia.siter.manager.model.response.ProjectStatisticsResp
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Callers pass arguments by position, so watch the order. listProjectNotifiers takes pageSize
 * before pageNum, and the other paged calls take pageNum first. listDirectDevices,
 * listProjectChildren and listGatewayChildren take online before state, but listProjectGateways
 * takes state before online. Several parameters go out under another key: projectId, gatewayId,
 * notifierId, notifierDeviceId and deviceId in deleteNotifierDevice are all sent as "id".
 * getDirectDeviceDetail's path starts with "/", so Retrofit resolves it from the host root, not
 * from the base URL's path. receiveProjects and listProjectProposers share one path and differ
 * only by method. projectIds is sent as one string field.
 */
interface ProjectApi {
    // -- 项目
    // 我的项目分页列表
    @GET("api/app/admin/project/page")
    suspend fun listProjects(
        @Header("token") token: String?,
        @Query("state") state: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("projectName") projectName: String?
    ): BaseResponse<ProjectListResp>

    // 项目个数
    @GET("api/app/admin/project/page/count")
    suspend fun getProjectPageCount(
        @Header("token") token: String?
    ): BaseResponse<ProjectPageCountResp>

    // 项目详情
    @GET("api/app/admin/project/info")
    suspend fun getProjectInfo(
        @Header("token") token: String?,
        @Query("id") projectId: String?
    ): BaseResponse<ProjectInfoResp>

    // 解绑项目操作
    @FormUrlEncoded
    @POST("api/app/admin/project/unbind")
    suspend fun unbindProject(
        @Header("token") token: String?,
        @Field("projectId") projectId: String?
    ): BaseResponse<Any>

    // 通知人列表
    @GET("api/app/admin/project/notifier/page")
    suspend fun listProjectNotifiers(
        @Header("token") token: String?,
        @Query("projectId") projectId: String?,
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int
    ): BaseResponse<ProjectExternalNotifierListResp>

    // 添加外部通知人操作
    @FormUrlEncoded
    @POST("api/app/admin/project/notifier/add")
    suspend fun addNotifier(
        @Header("token") token: String?,
        @Field("projectId") projectId: String?,
        @Field("name") name: String?,
        @Field("phone") phone: String?
    ): BaseResponse<Any>

    // 删除外部通知人操作
    @FormUrlEncoded
    @POST("api/app/admin/project/notifier/del")
    suspend fun deleteNotifier(
        @Header("token") token: String?,
        @Field("id") notifierId: String?
    ): BaseResponse<Any>

    // 编辑外部通知人操作
    @FormUrlEncoded
    @POST("api/app/admin/project/notifier/edit")
    suspend fun editNotifier(
        @Header("token") token: String?,
        @Field("id") notifierId: String?,
        @Field("name") name: String?,
        @Field("phone") phone: String?
    ): BaseResponse<Any>

    // 项目直连设备分页列表
    @GET("api/app/admin/project/directDevice")
    suspend fun listDirectDevices(
        @Header("token") token: String?,
        @Query("projectId") projectId: String?,
        @Query("online") online: String?,
        @Query("state") state: String?,
        @Query("code") code: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<ProjectDirectDevicePageResp>

    // 项目通信网关分页列表
    @GET("api/app/admin/project/gateway/info")
    suspend fun listProjectGateways(
        @Header("token") token: String?,
        @Query("projectId") projectId: String?,
        @Query("state") state: String?,
        @Query("online") online: String?,
        @Query("code") code: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<ProjectGatewayPageResp>

    // 项目子级分页列表
    @GET("api/app/admin/project/projectChild")
    suspend fun listProjectChildren(
        @Header("token") token: String?,
        @Query("projectId") projectId: String?,
        @Query("online") online: String?,
        @Query("state") state: String?,
        @Query("code") code: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<ProjectChildPageResp>

    // 网关子级分页列表
    @GET("api/app/admin/project/gatewayChild")
    suspend fun listGatewayChildren(
        @Header("token") token: String?,
        @Query("gatewayId") gatewayId: String?,
        @Query("online") online: String?,
        @Query("state") state: String?,
        @Query("code") code: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<ProjectChildPageResp>

    // -- 设备
    // 设备指令列表
    @GET("api/app/admin/project/commandPage")
    suspend fun listProjectCommands(
        @Header("token") token: String?,
        @Query("deviceId") deviceId: String?
    ): BaseResponse<List<ProjectCommandResp>>

    // 项目直连设备详情
    @GET("/api/app/admin/device/detail")
    suspend fun getDirectDeviceDetail(
        @Header("token") token: String?,
        @Query("deviceId") deviceId: String?
    ): BaseResponse<ProjectDirectDeviceDetailResp>

    // 绑定用户信息
    @GET("api/app/admin/project/bindUser")
    suspend fun listBindUsers(
        @Header("token") token: String?,
        @Query("deviceId") deviceId: String?
    ): BaseResponse<List<ProjectDeviceBindUserResp>>

    // 设备数据统计
    @GET("api/app/admin/project/deviceStatistics")
    suspend fun getDeviceStatistics(
        @Header("token") token: String?,
        @Query("projectId") projectId: String?
    ): BaseResponse<List<ProjectStatisticsResp>>

    // -- 网关
    // 网关详情
    @GET("api/app/admin/project/gatewayDetail")
    suspend fun getGatewayDetail(
        @Header("token") token: String?,
        @Query("id") gatewayId: String?
    ): BaseResponse<ProjectGatewayResp>

    // -- 通知
    // 通知人分页列表
    @GET("api/app/admin/project/notifier/device/page")
    suspend fun listNotifierDevices(
        @Header("token") token: String?,
        @Query("deviceId") deviceId: String?
    ): BaseResponse<ProjectDeviceBindNotifierUserPageResp>

    // 删除通知人下设备操作
    @FormUrlEncoded
    @POST("api/app/admin/project/notifier/device/delete")
    suspend fun deleteNotifierDevice(
        @Header("token") token: String?,
        @Field("id") deviceId: String?
    ): BaseResponse<Any>

    // 修改通知人下设备操作
    @FormUrlEncoded
    @POST("api/app/admin/project/notifier/device/alter")
    suspend fun alterNotifierDevice(
        @Header("token") token: String?,
        @Field("id") notifierDeviceId: String?,
        @Field("name") name: String?,
        @Field("phone") phone: String?
    ): BaseResponse<Any>

    // 添加通知人下设备操作
    @FormUrlEncoded
    @POST("api/app/admin/project/notifier/device/add")
    suspend fun addNotifierDevice(
        @Header("token") token: String?,
        @Field("deviceId") deviceId: String?,
        @Field("name") name: String?,
        @Field("phone") phone: String?
    ): BaseResponse<Any>

    // 接收项目操作
    @FormUrlEncoded
    @POST("api/app/admin/project/receive")
    suspend fun receiveProjects(
        @Header("token") token: String?,
        @Field("projectIds") projectIds: String?
    ): BaseResponse<Any>

    // 接收项目列表
    @GET("api/app/admin/project/receive")
    suspend fun listProjectProposers(
        @Header("token") token: String?,
        @Query("projectName") projectName: String?
    ): BaseResponse<List<ProjectProposerResp>>
}
