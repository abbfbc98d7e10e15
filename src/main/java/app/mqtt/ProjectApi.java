package app.mqtt;

import com.pelralia.http.base.BaseResponse;
import com.pelralia.siter.manager.model.response.ProjectChildPageResp;
import com.pelralia.siter.manager.model.response.ProjectCommandResp;
import com.pelralia.siter.manager.model.response.ProjectDeviceBindNotifierUserPageResp;
import com.pelralia.siter.manager.model.response.ProjectDeviceBindUserResp;
import com.pelralia.siter.manager.model.response.ProjectDirectDeviceDetailResp;
import com.pelralia.siter.manager.model.response.ProjectDirectDevicePageResp;
import com.pelralia.siter.manager.model.response.ProjectExternalNotifierListResp;
import com.pelralia.siter.manager.model.response.ProjectGatewayPageResp;
import com.pelralia.siter.manager.model.response.ProjectGatewayResp;
import com.pelralia.siter.manager.model.response.ProjectInfoResp;
import com.pelralia.siter.manager.model.response.ProjectListResp;
import com.pelralia.siter.manager.model.response.ProjectPageCountResp;
import com.pelralia.siter.manager.model.response.ProjectProposerResp;
import com.pelralia.siter.manager.model.response.ProjectStatisticsResp;

import g.b.b_2;
import g.b.d_2;
import g.b.e_2;
import g.b.h;
import g.b.m;
import g.b.r;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ProjectApi {
    // -- 项目
    // 我的项目分页列表
    @e_2("api/app/admin/project/page")
    Object listProjects(
        @h("token") String token,
        @r("state") String state,
        @r("pageNum") int pageNum,
        @r("pageSize") int pageSize,
        @r("projectName") String projectName,
        Continuation<? super BaseResponse<ProjectListResp>> continuation
    );

    // 项目个数
    @e_2("api/app/admin/project/page/count")
    Object getProjectPageCount(
        @h("token") String token,
        Continuation<? super BaseResponse<ProjectPageCountResp>> continuation
    );

    // 项目详情
    @e_2("api/app/admin/project/info")
    Object getProjectInfo(
        @h("token") String token,
        @r("id") String projectId,
        Continuation<? super BaseResponse<ProjectInfoResp>> continuation
    );

    // 解绑项目操作
    @d_2
    @m("api/app/admin/project/unbind")
    Object unbindProject(
        @h("token") String token,
        @b_2("projectId") String projectId,
        Continuation<? super BaseResponse<? extends Object>> continuation
    );

    // 通知人列表
    @e_2("api/app/admin/project/notifier/page")
    Object listProjectNotifiers(
        @h("token") String token,
        @r("projectId") String projectId,
        @r("pageSize") int pageSize,
        @r("pageNum") int pageNum,
        Continuation<? super BaseResponse<ProjectExternalNotifierListResp>> continuation
    );

    // 添加外部通知人操作
    @d_2
    @m("api/app/admin/project/notifier/add")
    Object addNotifier(
        @h("token") String token,
        @b_2("projectId") String projectId,
        @b_2("name") String name,
        @b_2("phone") String phone,
        Continuation<? super BaseResponse<? extends Object>> continuation
    );

    // 删除外部通知人操作
    @d_2
    @m("api/app/admin/project/notifier/del")
    Object deleteNotifier(
        @h("token") String token,
        @b_2("id") String notifierId,
        Continuation<? super BaseResponse<? extends Object>> continuation
    );

    // 编辑外部通知人操作
    @d_2
    @m("api/app/admin/project/notifier/edit")
    Object editNotifier(
        @h("token") String token,
        @b_2("id") String notifierId,
        @b_2("name") String name,
        @b_2("phone") String phone,
        Continuation<? super BaseResponse<? extends Object>> continuation
    );

    // 项目直连设备分页列表
    @e_2("api/app/admin/project/directDevice")
    Object listDirectDevices(
        @h("token") String token,
        @r("projectId") String projectId,
        @r("online") String online,
        @r("state") String state,
        @r("code") String code,
        @r("pageNum") int pageNum,
        @r("pageSize") int pageSize,
        Continuation<? super BaseResponse<ProjectDirectDevicePageResp>> continuation
    );

    // 项目通信网关分页列表
    @e_2("api/app/admin/project/gateway/info")
    Object listProjectGateways(
        @h("token") String token,
        @r("projectId") String projectId,
        @r("state") String state,
        @r("online") String online,
        @r("code") String code,
        @r("pageNum") int pageNum,
        @r("pageSize") int pageSize,
        Continuation<? super BaseResponse<ProjectGatewayPageResp>> continuation
    );

    // 项目子级分页列表
    @e_2("api/app/admin/project/projectChild")
    Object listProjectChildren(
        @h("token") String token,
        @r("projectId") String projectId,
        @r("online") String online,
        @r("state") String state,
        @r("code") String code,
        @r("pageNum") int pageNum,
        @r("pageSize") int pageSize,
        Continuation<? super BaseResponse<ProjectChildPageResp>> continuation
    );

    // 网关子级分页列表
    @e_2("api/app/admin/project/gatewayChild")
    Object listGatewayChildren(
        @h("token") String token,
        @r("gatewayId") String gatewayId,
        @r("online") String online,
        @r("state") String state,
        @r("code") String code,
        @r("pageNum") int pageNum,
        @r("pageSize") int pageSize,
        Continuation<? super BaseResponse<ProjectChildPageResp>> continuation
    );

    // -- 设备
    // 设备指令列表
    @e_2("api/app/admin/project/commandPage")
    Object listProjectCommands(
        @h("token") String token,
        @r("deviceId") String deviceId,
        Continuation<? super BaseResponse<? extends List<ProjectCommandResp>>> continuation
    );

    // 项目直连设备详情
    @e_2("/api/app/admin/device/detail")
    Object getDirectDeviceDetail(
        @h("token") String token,
        @r("deviceId") String deviceId,
        Continuation<? super BaseResponse<ProjectDirectDeviceDetailResp>> continuation
    );

    // 绑定用户信息
    @e_2("api/app/admin/project/bindUser")
    Object listBindUsers(
        @h("token") String token,
        @r("deviceId") String deviceId,
        Continuation<? super BaseResponse<? extends List<ProjectDeviceBindUserResp>>> continuation
    );

    // 设备数据统计
    @e_2("api/app/admin/project/deviceStatistics")
    Object getDeviceStatistics(
        @h("token") String token,
        @r("projectId") String projectId,
        Continuation<? super BaseResponse<? extends List<ProjectStatisticsResp>>> continuation
    );

    // -- 网关

    // 网关详情
    @e_2("api/app/admin/project/gatewayDetail")
    Object getGatewayDetail(
        @h("token") String token,
        @r("id") String gatewayId,
        Continuation<? super BaseResponse<ProjectGatewayResp>> continuation
    );

    // -- 通知
    // 通知人分页列表
    @e_2("api/app/admin/project/notifier/device/page")
    Object listNotifierDevices(
        @h("token") String token,
        @r("deviceId") String deviceId,
        Continuation<? super BaseResponse<ProjectDeviceBindNotifierUserPageResp>> continuation
    );

    // 删除通知人下设备操作
    @d_2
    @m("api/app/admin/project/notifier/device/delete")
    Object deleteNotifierDevice(
        @h("token") String token,
        @b_2("id") String deviceId,
        Continuation<? super BaseResponse<? extends Object>> continuation
    );

    // 修改通知人下设备操作
    @d_2
    @m("api/app/admin/project/notifier/device/alter")
    Object alterNotifierDevice(
        @h("token") String token,
        @b_2("id") String notifierDeviceId,
        @b_2("name") String name,
        @b_2("phone") String phone,
        Continuation<? super BaseResponse<? extends Object>> continuation
    );

    // 添加通知人下设备操作
    @d_2
    @m("api/app/admin/project/notifier/device/add")
    Object addNotifierDevice(
        @h("token") String token,
        @b_2("deviceId") String deviceId,
        @b_2("name") String name,
        @b_2("phone") String phone,
        Continuation<? super BaseResponse<? extends Object>> continuation
    );

    // 接收项目操作
    @d_2
    @m("api/app/admin/project/receive")
    Object receiveProjects(
        @h("token") String token,
        @b_2("projectIds") String projectIds,
        Continuation<? super BaseResponse<? extends Object>> continuation
    );

    // 接收项目列表
    @e_2("api/app/admin/project/receive")
    Object listProjectProposers(
        @h("token") String token,
        @r("projectName") String projectName,
        Continuation<? super BaseResponse<? extends List<ProjectProposerResp>>> continuation
    );
}
