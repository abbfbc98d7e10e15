/*
 * Implements OverviewApi by forwarding each of its four calls to the account-side OverviewService
 * and returning that service's BaseResponse unchanged. The names map to other endpoint names; for
 * example, getOverviewReports reaches getAlarmList.
 */
package app.address.service

import app.mqtt.OverviewApi as OverviewService
import app.net.provider.AccountServiceProvider

import com.pelralia.http.base.BaseResponse
import com.pelralia.siter.manager.model.response.OverviewInfoResp
import com.pelralia.siter.manager.model.response.OverviewProjectResp
import com.pelralia.siter.manager.model.response.OverviewReportResp

class OverviewRepositoryImpl : OverviewApi {

    val service: OverviewService by AccountServiceProvider.lazyService()

    override suspend fun removeAlarm(
        token: String?,
        phone: String?): BaseResponse<String> = service.removeAlarm(token, phone)

    override suspend fun getOverviewProjects(
        token: String?,
        businessType: String?): BaseResponse<List<OverviewProjectResp>> = service.getProjectDropBox(token, businessType)

    /**
     * The MutableList type comes straight from the result of getOverviewCount, with no conversion
     * here.
     */
    override suspend fun getOverviewInfoList(
        token: String?,
        alarmId: String?): BaseResponse<MutableList<OverviewInfoResp>> = service.getOverviewCount(token, alarmId)

    override suspend fun getOverviewReports(
        token: String?,
        osVersion: String?): BaseResponse<List<OverviewReportResp>> = service.getAlarmList(token, osVersion)
}
