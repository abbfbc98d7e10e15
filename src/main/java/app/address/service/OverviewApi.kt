/*
 * Declares the suspending overview calls. Each takes a nullable token and one nullable String, and
 * each result is wrapped in BaseResponse.
 */
package app.address.service

import com.pelralia.http.base.BaseResponse
import com.pelralia.siter.manager.model.response.OverviewInfoResp
import com.pelralia.siter.manager.model.response.OverviewProjectResp
import com.pelralia.siter.manager.model.response.OverviewReportResp

/**
 * 概览服务接口
 * 提供概览统计相关功能
 */
interface OverviewApi {
    suspend fun removeAlarm(token: String?, phone: String?): BaseResponse<String>
    suspend fun getOverviewProjects(
        token: String?,
        businessType: String?
    ): BaseResponse<List<OverviewProjectResp>>
    /**
     * Unlike the other lists here, this one comes back as a MutableList the caller may change.
     */
    suspend fun getOverviewInfoList(
        token: String?,
        alarmId: String?
    ): BaseResponse<MutableList<OverviewInfoResp>>
    suspend fun getOverviewReports(
        token: String?,
        osVersion: String?
    ): BaseResponse<List<OverviewReportResp>>
}
