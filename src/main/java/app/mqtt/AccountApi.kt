/*
 * Declares Retrofit suspend calls for the account side of the app: verification codes, login,
 * profile, password and settings changes, tips and newest app version, project-apply records,
 * messages, after-sales feedback and device tracing. Each call returns a BaseResponse wrapping a
 * typed payload, or Any where no body is read. sendCode, sendCodeWithoutAccount, checkCode, login
 * and resetPassword send no session header, while every other call carries it as a header named
 * "token". Each @FormUrlEncoded POST sends its data as @Field form parameters, which Retrofit only
 * accepts under that annotation. cancelAccount is a POST with no fields and so has no form
 * encoding.
 */
package app.mqtt

import com.pelralia.http.base.BaseResponse
import com.pelralia.siter.manager.model.response.AfterSalesCountResp
import com.pelralia.siter.manager.model.response.AuditCountResp
import com.pelralia.siter.manager.model.response.LoginResp
import com.pelralia.siter.manager.model.response.MessageDetailResp
import com.pelralia.siter.manager.model.response.MessagePageResp
import com.pelralia.siter.manager.model.response.MineAfterSalesFeedBackResp
import com.pelralia.siter.manager.model.response.MineAfterSalesResp
import com.pelralia.siter.manager.model.response.MineAppVersionResp
import com.pelralia.siter.manager.model.response.MineProjectAuditListResp
import com.pelralia.siter.manager.model.response.MineProjectAuditResp
import com.pelralia.siter.manager.model.response.MineUserInfoResp
import com.pelralia.siter.manager.model.response.ProductTrackingDetailResp
import com.pelralia.siter.manager.model.response.ProductTrackingOrderDetailResp
import com.pelralia.siter.manager.model.response.SettingResp
import com.pelralia.siter.manager.model.response.TipsResp
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit leaves out any query, field or header whose argument is null, so a null token produces
 * a request with no session header rather than an error here. Some requests differ only in subtle
 * ways. bindToken sends two values both named "token": the session goes in the header and
 * bindingToken goes in the form body, so the two arguments must not be swapped. getSettings and
 * updateSettings share one path and are told apart only by GET and POST. listMessages takes
 * pageSize before pageNum, whereas listAfterSalesFeedback also places status last. replyFeedback
 * puts userFeedbackId in the query string and the content in the form body.
 */
interface AccountApi {
    // 发送验证码
    @GET("api/app/admin/account/sendCode")
    suspend fun sendCode(
        @Query("account") account: String?,
        @Query("user") name: String?
    ): BaseResponse<Any>

    // 发送验证码
    @GET("api/app/admin/account/sendCodeNoMatch")
    suspend fun sendCodeWithoutAccount(
        @Query("account") account: String?
    ): BaseResponse<Any>

    // 校验验证码
    @GET("api/app/admin/account/checkCode")
    suspend fun checkCode(
        @Query("account") account: String?,
        @Query("code") code: String?
    ): BaseResponse<Any>

    // 绑定token
    @FormUrlEncoded
    @POST("api/app/admin/account/bindingToken")
    suspend fun bindToken(
        @Header("token") token: String?,
        @Field("token") bindingToken: String?
    ): BaseResponse<Any>

    // 注销账户
    @POST("api/app/admin/account/cancellation")
    suspend fun cancelAccount(
        @Header("token") token: String?
    ): BaseResponse<Any>

    // 登录
    @FormUrlEncoded
    @POST("api/app/admin/account/login")
    suspend fun login(
        @Field("account") account: String?,
        @Field("pwd") password: String?
    ): BaseResponse<LoginResp>

    // 获取用户信息
    @GET("api/app/admin/account/detail")
    suspend fun getUserInfo(
        @Header("token") token: String?
    ): BaseResponse<MineUserInfoResp>

    // 修改账户
    @FormUrlEncoded
    @POST("api/app/admin/account/alter")
    suspend fun alterAccount(
        @Header("token") token: String?,
        @Field("avatar") avatar: String?,
        @Field("phone") phone: String?,
        @Field("name") name: String?,
        @Field("email") email: String?,
        @Field("code") code: String?
    ): BaseResponse<Any>

    // 修改密码
    @FormUrlEncoded
    @POST("api/app/admin/account/alterPassword")
    suspend fun alterPassword(
        @Header("token") token: String?,
        @Field("newPassword") newPassword: String?,
        @Field("password") password: String?
    ): BaseResponse<Any>

    // 获取用户设置
    @GET("api/app/admin/account/setting")
    suspend fun getSettings(
        @Header("token") token: String?
    ): BaseResponse<SettingResp>

    // 修改用户设置
    @FormUrlEncoded
    @POST("api/app/admin/account/setting")
    suspend fun updateSettings(
        @Header("token") token: String?,
        @Field("pushMessage") pushMessage: String?
    ): BaseResponse<Any>

    // 忘记密码
    @FormUrlEncoded
    @POST("api/app/admin/account/reset")
    suspend fun resetPassword(
        @Field("account") account: String?,
        @Field("code") code: String?,
        @Field("password") password: String?,
        @Field("user") user: String?
    ): BaseResponse<Any>

    // 提示信息
    @GET("api/app/admin/account/tips")
    suspend fun getTips(
        @Header("token") token: String?,
        @Query("appType") appType: String?,
        @Query("userType") userType: String?
    ): BaseResponse<TipsResp>

    // 最新app版本信息
    @GET("api/app/admin/upgrade/newest")
    suspend fun getNewestAppVersion(
        @Header("token") token: String?,
        @Query("appType") appType: String?,
        @Query("userType") userType: String?
    ): BaseResponse<MineAppVersionResp>

    // 我的项目申请列表
    @GET("api/app/admin/project/apply/page")
    suspend fun listProjectAudits(
        @Header("token") token: String?,
        @Query("state") state: String?
    ): BaseResponse<MineProjectAuditListResp>

    // 我的项目申请详情
    @GET("api/app/admin/project/apply/detail")
    suspend fun getProjectAuditDetail(
        @Header("token") token: String?,
        @Query("verifyId") verifyId: String?
    ): BaseResponse<MineProjectAuditResp>

    // 我的项目申请消息统计
    @GET("api/app/admin/project/apply/countNum")
    suspend fun getAuditCounts(
        @Header("token") token: String?
    ): BaseResponse<List<AuditCountResp>>

    // 售后反馈消息统计
    @GET("api/app/admin/order/user/feedback/countNum")
    suspend fun getAfterSalesCounts(
        @Header("token") token: String?
    ): BaseResponse<List<AfterSalesCountResp>>

    // 消息列表
    @GET("api/app/admin/message/page")
    suspend fun listMessages(
        @Header("token") token: String?,
        @Query("type") type: String?,
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int
    ): BaseResponse<MessagePageResp>

    // 删除已读消息
    @FormUrlEncoded
    @POST("api/app/admin/message/read/del")
    suspend fun deleteReadMessages(
        @Header("token") token: String?,
        @Field("type") type: String?
    ): BaseResponse<Any>

    // 批量删除消息
    @FormUrlEncoded
    @POST("api/app/admin/message/batchDel")
    suspend fun deleteMessages(
        @Header("token") token: String?,
        @Field("ids") ids: String?
    ): BaseResponse<Any>

    // 消息详情
    @GET("api/app/admin/message/detail")
    suspend fun getMessageDetail(
        @Header("token") token: String?,
        @Query("id") messageIds: String?
    ): BaseResponse<MessageDetailResp>

    // 售后反馈列表
    @GET("api/app/admin/order/user/feedback/page")
    suspend fun listAfterSalesFeedback(
        @Header("token") token: String?,
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int,
        @Query("status") status: String?
    ): BaseResponse<List<MineAfterSalesResp>>

    // 售后反馈详情
    @GET("api/app/admin/order/user/feedback/feedbackInfo")
    suspend fun getAfterSalesFeedbackInfo(
        @Header("token") token: String?,
        @Query("id") feedbackId: String?
    ): BaseResponse<List<MineAfterSalesFeedBackResp>>

    // 标记售后完结
    @FormUrlEncoded
    @POST("api/app/admin/order/user/feedback/complete")
    suspend fun completeAfterSales(
        @Header("token") token: String?,
        @Field("id") feedbackId: String?
    ): BaseResponse<List<MineAfterSalesFeedBackResp>>

    // 售后回复
    @FormUrlEncoded
    @POST("api/app/admin/order/user/feedback/reply")
    suspend fun replyFeedback(
        @Header("token") token: String?,
        @Query("userFeedbackId") feedbackId: String?,
        @Field("content") content: String?,
        @Field("msgType") msgType: String?
    ): BaseResponse<Any>

    // 终端售后溯源信息
    @GET("api/app/admin/retrospect/device/detail")
    suspend fun getProductTrackingDetail(
        @Header("token") token: String?,
        @Query("code") code: String?
    ): BaseResponse<ProductTrackingDetailResp>

    // 终端售后溯源订单详情
    @GET("api/app/admin/retrospect/device/order/detail")
    suspend fun getProductTrackingOrderDetail(
        @Header("token") token: String?,
        @Query("code") code: String?,
        @Query("orderNumber") orderNumber: String?
    ): BaseResponse<ProductTrackingOrderDetailResp>
}
