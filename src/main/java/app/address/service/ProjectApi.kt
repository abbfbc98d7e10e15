/*
 * Declares the suspending project, gateway, device and notifier calls. Unlike OrderApi, results
 * come without a BaseResponse wrapper: lists for queries, nullable objects for single records and
 * Boolean for changes, so a change reports only true or false. Every String parameter is nullable,
 * while page numbers and sizes are plain Int.
 */
package app.address.service

import com.pelralia.siter.manager.model.vo.DeviceBindNotifierData
import com.pelralia.siter.manager.model.vo.DeviceBindUserData
import com.pelralia.siter.manager.model.vo.ProjectApplyData
import com.pelralia.siter.manager.model.vo.ProjectCommandData
import com.pelralia.siter.manager.model.vo.ProjectConnectionDeviceData
import com.pelralia.siter.manager.model.vo.ProjectData
import com.pelralia.siter.manager.model.vo.ProjectDeviceInfoData
import com.pelralia.siter.manager.model.vo.ProjectGatewayData
import com.pelralia.siter.manager.model.vo.ProjectGatewayInfoData
import com.pelralia.siter.manager.model.vo.ProjectInfoData
import com.pelralia.siter.manager.model.vo.ProjectNotifierData
import com.pelralia.siter.manager.model.vo.ProjectPageCountData
import com.pelralia.siter.manager.model.vo.ProjectStatisticsData
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData

/**
 * 项目服务接口
 */
interface ProjectApi {
    suspend fun getProjects(
        token: String?,
        state: String?,
        pageNum: Int,
        pageSize: Int,
        projectName: String?
    ): List<ProjectData>
    /**
     * Takes pageSize before pageNum, the reverse of every other paged call here. Both are Int, so
     * swapped positional arguments still compile.
     */
    suspend fun getProjectNotifiers(
        token: String?,
        projectId: String?,
        pageSize: Int,
        pageNum: Int
    ): List<ProjectNotifierData>
    /**
     * The filters follow projectId as state, online, code, the order getProjectSubDevices also
     * uses, while getProjectConnectionDevices and getProjectSubDevicePage put online before state.
     */
    suspend fun getProjectGateways(
        token: String?,
        projectId: String?,
        state: String?,
        online: String?,
        code: String?,
        pageNum: Int,
        pageSize: Int
    ): List<ProjectGatewayData>
    suspend fun alterNotifierDevice(
        token: String?,
        notifierId: String?,
        name: String?,
        phone: String?
    ): Boolean
    /**
     * The result is nullable, so callers must handle a missing record.
     */
    suspend fun getProjectInfo(token: String?, projectId: String?): ProjectInfoData?
    suspend fun getProjectPageCount(token: String?): ProjectPageCountData?
    suspend fun getProjectStatistics(
        token: String?,
        projectId: String?
    ): List<ProjectStatisticsData>
    suspend fun getProjectConnectionDevices(
        token: String?,
        projectId: String?,
        online: String?,
        state: String?,
        code: String?,
        pageNum: Int,
        pageSize: Int
    ): List<ProjectConnectionDeviceData>
    /**
     * addNotifier and editNotifier take the same id, name, phone triple, and addNotifierDevice and
     * alterNotifierDevice put a deviceId or notifierId in the id slot.
     */
    suspend fun addNotifier(token: String?, id: String?, name: String?, phone: String?): Boolean
    suspend fun getProjectDeviceInfo(token: String?, id: String?): ProjectDeviceInfoData?
    suspend fun getProjectCommands(token: String?, deviceId: String?): List<ProjectCommandData>
    suspend fun editNotifier(token: String?, id: String?, name: String?, phone: String?): Boolean
    suspend fun getProjectSubDevices(
        token: String?,
        gatewayId: String?,
        state: String?,
        online: String?,
        code: String?,
        pageNum: Int,
        pageSize: Int
    ): List<ProjectSubDeviceData>
    suspend fun addNotifierDevice(
        token: String?,
        deviceId: String?,
        name: String?,
        phone: String?
    ): Boolean
    suspend fun getProjectSubDevicePage(
        token: String?,
        projectId: String?,
        online: String?,
        state: String?,
        code: String?,
        pageNum: Int,
        pageSize: Int
    ): List<ProjectSubDeviceData>
    suspend fun getDeviceBindUsers(token: String?, deviceId: String?): List<DeviceBindUserData>
    /**
     * projectIds is a single String, not a list.
     */
    suspend fun receiveProjects(token: String?, projectIds: String?): Boolean
    suspend fun getDeviceBindNotifiers(
        token: String?,
        deviceId: String?
    ): List<DeviceBindNotifierData>
    /**
     * getProjectDeviceInfo, this call and getDirectDeviceDetail all return a nullable
     * ProjectDeviceInfoData, so their results can be read the same way.
     */
    suspend fun getProjectDeviceDetail(token: String?, id: String?): ProjectDeviceInfoData?
    suspend fun getProjectGatewayInfo(token: String?, id: String?): ProjectGatewayInfoData?
    suspend fun getProjectApplies(token: String?, projectName: String?): List<ProjectApplyData>
    suspend fun deleteNotifier(token: String?, id: String?): Boolean
    suspend fun getDirectDeviceDetail(token: String?, id: String?): ProjectDeviceInfoData?
    suspend fun deleteNotifierDevice(token: String?, id: String?): Boolean
    /**
     * Returns Boolean like the other changes here, and takes only projectId besides the token.
     */
    suspend fun unbindProject(token: String?, projectId: String?): Boolean
}
