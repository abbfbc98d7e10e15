package app.mqtt;

import com.pelralia.http.base.BaseResponse;
import com.pelralia.siter.manager.model.response.AfterSalesCountResp;
import com.pelralia.siter.manager.model.response.AuditCountResp;
import com.pelralia.siter.manager.model.response.LoginResp;
import com.pelralia.siter.manager.model.response.MessageDetailResp;
import com.pelralia.siter.manager.model.response.MessagePageResp;
import com.pelralia.siter.manager.model.response.MineAfterSalesFeedBackResp;
import com.pelralia.siter.manager.model.response.MineAfterSalesResp;
import com.pelralia.siter.manager.model.response.MineAppVersionResp;
import com.pelralia.siter.manager.model.response.MineProjectAuditListResp;
import com.pelralia.siter.manager.model.response.MineProjectAuditResp;
import com.pelralia.siter.manager.model.response.MineUserInfoResp;
import com.pelralia.siter.manager.model.response.ProductTrackingDetailResp;
import com.pelralia.siter.manager.model.response.ProductTrackingOrderDetailResp;
import com.pelralia.siter.manager.model.response.SettingResp;
import com.pelralia.siter.manager.model.response.TipsResp;

import g.b.b_2;
import g.b.d_2;
import g.b.e_2;
import g.b.h;
import g.b.m;
import g.b.r;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface AccountApi {
    // 发送验证码
    @e_2("api/app/admin/account/sendCode")
    Object sendCode(
        @r("account") String account,
        @r("user") String name,
        Continuation<? super BaseResponse<? extends Object>> continuation
    );

    // 发送验证码
    @e_2("api/app/admin/account/sendCodeNoMatch")
    Object sendCodeWithoutAccount(
        @r("account") String account,
        Continuation<? super BaseResponse<? extends Object>> continuation
    );

    // 校验验证码
    @e_2("api/app/admin/account/checkCode")
    Object checkCode(
        @r("account") String account,
        @r("code") String code,
        Continuation<? super BaseResponse<? extends Object>> continuation
    );

    // 绑定token
    @d_2
    @m("api/app/admin/account/bindingToken")
    Object bindToken(
        @h("token") String token,
        @b_2("token") String bindingToken,
        Continuation<? super BaseResponse<? extends Object>> continuation
    );

    // 注销账户
    @m("api/app/admin/account/cancellation")
    Object cancelAccount(
        @h("token") String token,
        Continuation<? super BaseResponse<? extends Object>> continuation
    );

    // 登录
    @d_2
    @m("api/app/admin/account/login")
    Object login(
        @b_2("account") String account,
        @b_2("pwd") String password,
        Continuation<? super BaseResponse<LoginResp>> continuation
    );

    // 获取用户信息
    @e_2("api/app/admin/account/detail")
    Object getUserInfo(
        @h("token") String token,
        Continuation<? super BaseResponse<MineUserInfoResp>> continuation
    );

    // 修改账户
    @d_2
    @m("api/app/admin/account/alter")
    Object alterAccount(
        @h("token") String token,
        @b_2("avatar") String avatar,
        @b_2("phone") String phone,
        @b_2("name") String name,
        @b_2("email") String email,
        @b_2("code") String code,
        Continuation<? super BaseResponse<? extends Object>> continuation
    );

    // 修改密码
    @d_2
    @m("api/app/admin/account/alterPassword")
    Object alterPassword(
        @h("token") String token,
        @b_2("newPassword") String newPassword,
        @b_2("password") String password,
        Continuation<? super BaseResponse<? extends Object>> continuation
    );

    // 获取用户设置
    @e_2("api/app/admin/account/setting")
    Object getSettings(
        @h("token") String token,
        Continuation<? super BaseResponse<SettingResp>> continuation
    );

    // 修改用户设置
    @d_2
    @m("api/app/admin/account/setting")
    Object updateSettings(
        @h("token") String token,
        @b_2("pushMessage") String pushMessage,
        Continuation<? super BaseResponse<? extends Object>> continuation
    );

    // 忘记密码
    @d_2
    @m("api/app/admin/account/reset")
    Object resetPassword(
        @b_2("account") String account,
        @b_2("code") String code,
        @b_2("password") String password,
        @b_2("user") String user,
        Continuation<? super BaseResponse<? extends Object>> continuation
    );

    // 提示信息
    @e_2("api/app/admin/account/tips")
    Object getTips(
        @h("token") String token,
        @r("appType") String appType,
        @r("userType") String userType,
        Continuation<? super BaseResponse<TipsResp>> continuation
    );

    // 最新app版本信息
    @e_2("api/app/admin/upgrade/newest")
    Object getNewestAppVersion(
        @h("token") String token,
        @r("appType") String appType,
        @r("userType") String userType,
        Continuation<? super BaseResponse<MineAppVersionResp>> continuation
    );

    // 我的项目申请列表
    @e_2("api/app/admin/project/apply/page")
    Object listProjectAudits(
        @h("token") String token,
        @r("state") String state,
        Continuation<? super BaseResponse<MineProjectAuditListResp>> continuation
    );

    // 我的项目申请详情
    @e_2("api/app/admin/project/apply/detail")
    Object getProjectAuditDetail(
        @h("token") String token,
        @r("verifyId") String verifyId,
        Continuation<? super BaseResponse<MineProjectAuditResp>> continuation
    );

    // 我的项目申请消息统计
    @e_2("api/app/admin/project/apply/countNum")
    Object getAuditCounts(
        @h("token") String token,
        Continuation<? super BaseResponse<? extends List<AuditCountResp>>> continuation
    );

    // 售后反馈消息统计
    @e_2("api/app/admin/order/user/feedback/countNum")
    Object getAfterSalesCounts(
        @h("token") String token,
        Continuation<? super BaseResponse<? extends List<AfterSalesCountResp>>> continuation
    );

    // 消息列表
    @e_2("api/app/admin/message/page")
    Object listMessages(
        @h("token") String token,
        @r("type") String type,
        @r("pageSize") int pageSize,
        @r("pageNum") int pageNum,
        Continuation<? super BaseResponse<MessagePageResp>> continuation
    );

    // 删除已读消息
    @d_2
    @m("api/app/admin/message/read/del")
    Object deleteReadMessages(
        @h("token") String token,
        @b_2("type") String type,
        Continuation<? super BaseResponse<? extends Object>> continuation
    );

    // 批量删除消息
    @d_2
    @m("api/app/admin/message/batchDel")
    Object deleteMessages(
        @h("token") String token,
        @b_2("ids") String ids,
        Continuation<? super BaseResponse<? extends Object>> continuation
    );

    // 消息详情
    @e_2("api/app/admin/message/detail")
    Object getMessageDetail(
        @h("token") String token,
        @r("id") String messageIds,
        Continuation<? super BaseResponse<MessageDetailResp>> continuation
    );

    // 售后反馈列表
    @e_2("api/app/admin/order/user/feedback/page")
    Object listAfterSalesFeedback(
        @h("token") String token,
        @r("pageSize") int pageSize,
        @r("pageNum") int pageNum,
        @r("status") String status,
        Continuation<? super BaseResponse<? extends List<MineAfterSalesResp>>> continuation
    );

    // 售后反馈详情
    @e_2("api/app/admin/order/user/feedback/feedbackInfo")
    Object getAfterSalesFeedbackInfo(
        @h("token") String token,
        @r("id") String feedbackId,
        Continuation<? super BaseResponse<? extends List<MineAfterSalesFeedBackResp>>> continuation
    );

    // 标记售后完结
    @d_2
    @m("api/app/admin/order/user/feedback/complete")
    Object completeAfterSales(
        @h("token") String token,
        @b_2("id") String feedbackId,
        Continuation<? super BaseResponse<? extends List<MineAfterSalesFeedBackResp>>> continuation
    );

    // 售后回复
    @d_2
    @m("api/app/admin/order/user/feedback/reply")
    Object replyFeedback(
        @h("token") String token,
        @r("userFeedbackId") String feedbackId,
        @b_2("content") String content,
        @b_2("msgType") String msgType,
        Continuation<? super BaseResponse<? extends Object>> continuation
    );

    // 终端售后溯源信息
    @e_2("api/app/admin/retrospect/device/detail")
    Object getProductTrackingDetail(
        @h("token") String token,
        @r("code") String code,
        Continuation<? super BaseResponse<ProductTrackingDetailResp>> continuation
    );

    // 终端售后溯源订单详情
    @e_2("api/app/admin/retrospect/device/order/detail")
    Object getProductTrackingOrderDetail(
        @h("token") String token,
        @r("code") String code,
        @r("orderNumber") String orderNumber,
        Continuation<? super BaseResponse<ProductTrackingOrderDetailResp>> continuation
    );
}
