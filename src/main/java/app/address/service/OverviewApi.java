package app.address.service;

import com.pelralia.http.base.BaseResponse;
import com.pelralia.siter.manager.model.response.OverviewInfoResp;
import com.pelralia.siter.manager.model.response.OverviewProjectResp;
import com.pelralia.siter.manager.model.response.OverviewReportResp;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * 概览服务接口
 * 提供概览统计相关功能
 */
public interface OverviewApi {

    /**
     * All four are suspend functions taking the same scLb and srcLb pair. Only the summary
     * resolves to a plain String inside BaseResponse.
     */
    Object getOverviewSummary(String scLb, String srcLb, Continuation<? super BaseResponse<String>> $completion);

    Object getOverviewProjects(String scLb, String srcLb, Continuation<? super BaseResponse<? extends List<OverviewProjectResp>>> $completion);

    Object getOverviewInfoList(String scLb, String srcLb, Continuation<? super BaseResponse<? extends List<OverviewInfoResp>>> $completion);

    Object getOverviewReports(String scLb, String srcLb, Continuation<? super BaseResponse<? extends List<OverviewReportResp>>> $completion);
}
