package app.mqtt;

import com.pelralia.http.base.BaseResponse;
import com.pelralia.siter.manager.model.response.OverviewInfoResp;
import com.pelralia.siter.manager.model.response.OverviewProjectResp;
import com.pelralia.siter.manager.model.response.OverviewReportResp;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * This uses the same suspend shape and token convention as OrderApi. removeAlarm is keyed by a
 * code, not an id. getOverviewCount returns the same OverviewInfoResp list type as the install
 * statistics call.
 */
public interface OverviewApi {

    //概况页面-账户下拉框
    @g.b.e_2("api/app/admin/overview/projectDropBox")
    Object getProjectDropBox(
            @g.b.h("token") String token,
            @g.b.r("type") String type,
            Continuation<? super BaseResponse<? extends List<OverviewProjectResp>>> continuation);

    //概况页面-报警数列表
    @g.b.e_2("api/app/admin/overview/alarmList")
    Object getAlarmList(
            @g.b.h("token") String token,
            @g.b.r("projectId") String projectId,
            Continuation<? super BaseResponse<? extends List<OverviewReportResp>>> continuation);

    //概况页面-报警忽略
    @g.b.m("api/app/admin/overview/removeAlarm")
    Object removeAlarm(
            @g.b.h("token") String token,
            @g.b.r("code") String code,
            Continuation<? super BaseResponse<String>> continuation);

    //概况页面-统计信息
    @g.b.e_2("api/app/admin/overview/count")
    Object getOverviewCount(
            @g.b.h("token") String token,
            @g.b.r("projectId") String projectId,
            Continuation<? super BaseResponse<? extends List<OverviewInfoResp>>> continuation);
}
