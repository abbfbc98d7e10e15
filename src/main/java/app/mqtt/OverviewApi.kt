/*
 * Declares the Retrofit calls behind the overview screen. Each suspend call sends the login token
 * as a header plus one query value, and returns a BaseResponse. A business failure then comes back
 * as a code other than 100 inside that response, not as an exception.
 */
package app.mqtt

import com.pelralia.http.base.BaseResponse
import com.pelralia.siter.manager.model.response.OverviewInfoResp
import com.pelralia.siter.manager.model.response.OverviewProjectResp
import com.pelralia.siter.manager.model.response.OverviewReportResp
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations. removeAlarm is a POST but passes code
 * as a query parameter, so the request has no body. A null token or query argument is left out of
 * the request.
 */
interface OverviewApi {
    //概况页面-账户下拉框
    @GET("api/app/admin/overview/projectDropBox")
    suspend fun getProjectDropBox(
        @Header("token") token: String?,
        @Query("type") type: String?
    ): BaseResponse<List<OverviewProjectResp>>

    //概况页面-报警数列表
    @GET("api/app/admin/overview/alarmList")
    suspend fun getAlarmList(
        @Header("token") token: String?,
        @Query("projectId") projectId: String?
    ): BaseResponse<List<OverviewReportResp>>

    //概况页面-报警忽略
    @POST("api/app/admin/overview/removeAlarm")
    suspend fun removeAlarm(
        @Header("token") token: String?,
        @Query("code") code: String?
    ): BaseResponse<String>

    //概况页面-统计信息
    @GET("api/app/admin/overview/count")
    suspend fun getOverviewCount(
        @Header("token") token: String?,
        @Query("projectId") projectId: String?
    ): BaseResponse<MutableList<OverviewInfoResp>>
}
