/*
 * Implements the project interface as a thin repository over a remote service. Each suspend method
 * forwards its token and arguments to one service call, wrapped in tryCatchApiAndBusinessException
 * or its Boolean variant, and then maps the raw response into view data. Most list methods unwrap
 * the response's list, map each item with convertList, and return an empty list when the wrapped
 * call yields null. Detail methods hand the wrapped response straight to a data constructor. Write
 * operations return the Boolean wrapper's result unchanged, and no state is kept between calls
 * apart from the delegated service property.
 */
package app.core.data.source.repository

import app.address.service.ProjectApi
import app.mqtt.ProjectApi as ProjectService
import app.net.provider.FileServiceProvider
import app.common.util.nullIfEmpty
import com.pelralia.siter.manager.model.convertList
import com.pelralia.siter.manager.model.response.ProjectInfoResp
import com.pelralia.siter.manager.model.response.ProjectListResp
import com.pelralia.siter.manager.model.response.ProjectStatisticsResp
import com.pelralia.siter.manager.model.tryCatchApiAndBusinessException
import com.pelralia.siter.manager.model.tryCatchApiAndBusinessExceptionForBoolean
import com.pelralia.siter.manager.model.vo.DeviceBindNotifierData
import com.pelralia.siter.manager.model.vo.DeviceBindUserData
import com.pelralia.siter.manager.model.vo.ProjectApplyData
import com.pelralia.siter.manager.model.vo.ProjectCommandData
import com.pelralia.siter.manager.model.vo.ProjectConnectionDeviceData
import com.pelralia.siter.manager.model.vo.ProjectData
import com.pelralia.siter.manager.model.vo.ProjectDeviceInfoData
import com.pelralia.siter.manager.model.vo.ProjectDirectDeviceData
import com.pelralia.siter.manager.model.vo.ProjectGatewayData
import com.pelralia.siter.manager.model.vo.ProjectGatewayInfoData
import com.pelralia.siter.manager.model.vo.ProjectInfoData
import com.pelralia.siter.manager.model.vo.ProjectNotifierData
import com.pelralia.siter.manager.model.vo.ProjectPageCountData
import com.pelralia.siter.manager.model.vo.ProjectStatisticsData
import com.pelralia.siter.manager.model.vo.ProjectStaticticsDatas
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData

/**
 * The service imported as ProjectService is a separate type from the ProjectApi this class
 * implements, and the alias keeps the two same-named interfaces apart.
 */
class ProjectRepository : ProjectApi {

    /**
     * Every method reaches the remote calls through this delegated property, so each access goes
     * through the delegate obtained from asLazy on the shared provider instance rather than
     * through a constructor-set field.
     */
    val service: ProjectService by FileServiceProvider.instance.asLazy()
    
    /**
     * The response may be null, and then so is the result.
     */
    fun convertProjectInfo(resp: ProjectInfoResp?): ProjectInfoData? {
        return ProjectInfoData(resp)
    }

    /**
     * Builds a fresh list each call. A null response or null list gives an empty list, and any
     * item for which ProjectData returns null is left out, so the result can be shorter than the
     * page sent back. For example, three items with one mapping to null yield two entries.
     */
    fun convertProjectList(resp: ProjectListResp?): List<ProjectData> {
        val projects = mutableListOf<ProjectData>()
        resp?.list?.forEach {
            ProjectData(it)?.let { it1 -> projects.add(it1) }
        }
        return projects
    }

    /**
     * Follows the same pattern as convertProjectList for statistics: null input gives an empty
     * list, entries are built with ProjectStaticticsDatas, and null results are skipped.
     */
    fun convertProjectStatistics(list: List<ProjectStatisticsResp>?): List<ProjectStatisticsData> {
        val statistics = mutableListOf<ProjectStatisticsData>()
        list?.forEach {
            ProjectStaticticsDatas(it)?.let { it1 -> statistics.add(it1) }
        }
        return statistics
    }

    override suspend fun getProjects(token: String?, state: String?, pageNum: Int, pageSize: Int, projectName: String?): List<ProjectData> {
        // The filters are sent as given, unlike the gateway and device listings, which pass their
        // filters through nullIfEmpty first.
        val resp = tryCatchApiAndBusinessException { service.listProjects(token, state, pageNum, pageSize, projectName) }
        return convertProjectList(resp)
    }

    override suspend fun getProjectNotifiers(token: String?, projectId: String?, pageSize: Int, pageNum: Int): List<ProjectNotifierData> {
        val resp = tryCatchApiAndBusinessException { service.listProjectNotifiers(token, projectId, pageSize, pageNum) }
        // Falls back to an empty list when either the wrapped response or its list is null, so
        // convertList is handed a non-null list here.
        val list = resp?.list ?: mutableListOf()
        return list.convertList { ProjectNotifierData(it) }
    }

    override suspend fun getProjectGateways(
        token: String?,
        projectId: String?,
        state: String?,
        online: String?,
        code: String?,
        pageNum: Int,
        pageSize: Int
    ): List<ProjectGatewayData> {
        // The token, project id and paging values go through unchanged, while the three filter
        // strings are passed through nullIfEmpty first.
        val resp = tryCatchApiAndBusinessException {
            service.listProjectGateways(
                token,
                projectId, 
                nullIfEmpty(state), 
                nullIfEmpty(online), 
                nullIfEmpty(code), 
                pageNum, 
                pageSize
            )
        }
        // A null from the wrapper yields an empty list; otherwise the response's list is mapped
        // item by item into ProjectGatewayData.
        return if (resp != null) {
            resp.list.convertList { ProjectGatewayData(it) }
        } else {
            mutableListOf()
        }
    }

    override suspend fun alterNotifierDevice(token: String?, notifierId: String?, name: String?, phone: String?): Boolean {
        // Returns whatever the Boolean wrapper yields for the service call, with no mapping of the
        // response here.
        return tryCatchApiAndBusinessExceptionForBoolean { service.alterNotifierDevice(token, notifierId, name, phone) }
    }

    override suspend fun getProjectInfo(token: String?, projectId: String?): ProjectInfoData? {
        // The wrapped result, possibly null, is handed to convertProjectInfo to build
        // ProjectInfoData.
        return convertProjectInfo(tryCatchApiAndBusinessException { service.getProjectInfo(token, projectId) })
    }

    override suspend fun getProjectPageCount(token: String?): ProjectPageCountData? {
        // ProjectPageCountData is built directly from the wrapped response, including when the
        // wrapper yields null.
        return ProjectPageCountData(tryCatchApiAndBusinessException { service.getProjectPageCount(token) })
    }

    override suspend fun getProjectStatistics(token: String?, projectId: String?): List<ProjectStatisticsData> {
        // Uses the service's device statistics call, and convertProjectStatistics turns a null
        // result into an empty list.
        return convertProjectStatistics(tryCatchApiAndBusinessException { service.getDeviceStatistics(token, projectId) })
    }

    override suspend fun getProjectConnectionDevices(
        token: String?,
        projectId: String?,
        online: String?,
        state: String?,
        code: String?,
        pageNum: Int,
        pageSize: Int
    ): List<ProjectConnectionDeviceData> {
        // Uses the same filter handling as getProjectGateways, but calls the direct-device listing
        // for the project.
        val resp = tryCatchApiAndBusinessException {
            service.listDirectDevices(
                token, 
                projectId, 
                nullIfEmpty(online), 
                nullIfEmpty(state), 
                nullIfEmpty(code), 
                pageNum, 
                pageSize
            ) 
        }
        // A null response gives an empty list; otherwise each item is mapped with
        // ProjectDirectDeviceData.
        return if (resp != null) {
            resp.list.convertList { ProjectDirectDeviceData(it) }
        } else {
            mutableListOf()
        }
    }

    override suspend fun addNotifier(token: String?, id: String?, name: String?, phone: String?): Boolean {
        // Like the other write operations, this passes the Boolean wrapper's result through as is.
        return tryCatchApiAndBusinessExceptionForBoolean { service.addNotifier(token, id, name, phone) }
    }

    override suspend fun getProjectDeviceInfo(token: String?, id: String?): ProjectDeviceInfoData? {
        return ProjectDeviceInfoData(tryCatchApiAndBusinessException { service.getDirectDeviceDetail(token, id) })
    }

    override suspend fun getProjectCommands(token: String?, deviceId: String?): List<ProjectCommandData> {
        // The wrapped result is mapped with convertList directly, with no null check in this
        // method, unlike the paged listings.
        return tryCatchApiAndBusinessException { service.listProjectCommands(token, deviceId) }.convertList { ProjectCommandData(it) }
    }

    override suspend fun editNotifier(token: String?, id: String?, name: String?, phone: String?): Boolean {
        return tryCatchApiAndBusinessExceptionForBoolean { service.editNotifier(token, id, name, phone) }
    }

    override suspend fun getProjectSubDevices(
        token: String?,
        gatewayId: String?,
        state: String?,
        online: String?,
        code: String?,
        pageNum: Int,
        pageSize: Int
    ): List<ProjectSubDeviceData> {
        val resp = tryCatchApiAndBusinessException {
            // Lists the children of one gateway, with its three filters passed through
            // nullIfEmpty.
            service.listGatewayChildren(
                token, 
                gatewayId,
                nullIfEmpty(online), 
                nullIfEmpty(state), 
                nullIfEmpty(code), 
                pageNum, 
                pageSize
            ) 
        }
        // A null from the wrapper yields an empty list instead of a partial result.
        return if (resp != null) {
            resp.list.convertList { ProjectSubDeviceData(it) }
        } else {
            mutableListOf()
        }
    }

    override suspend fun addNotifierDevice(token: String?, deviceId: String?, name: String?, phone: String?): Boolean {
        return tryCatchApiAndBusinessExceptionForBoolean { service.addNotifierDevice(token, deviceId, name, phone) }
    }

    override suspend fun getProjectSubDevicePage(
        token: String?,
        projectId: String?,
        online: String?,
        state: String?,
        code: String?,
        pageNum: Int,
        pageSize: Int
    ): List<ProjectSubDeviceData> {
        val resp = tryCatchApiAndBusinessException {
            // Lists sub-devices across a whole project rather than under one gateway, and returns
            // the same item type as getProjectSubDevices.
            service.listProjectChildren(
                token, 
                projectId, 
                nullIfEmpty(online), 
                nullIfEmpty(state), 
                nullIfEmpty(code), 
                pageNum, 
                pageSize
            ) 
        }
        return if (resp != null) {
            resp.list.convertList { ProjectSubDeviceData(it) }
        } else {
            mutableListOf()
        }
    }

    override suspend fun getDeviceBindUsers(token: String?, deviceId: String?): List<DeviceBindUserData> {
        // The response goes straight to convertList, mapping each entry into DeviceBindUserData.
        return tryCatchApiAndBusinessException { service.listBindUsers(token, deviceId) }.convertList { DeviceBindUserData(it) }
    }

    override suspend fun receiveProjects(token: String?, projectIds: String?): Boolean {
        return tryCatchApiAndBusinessExceptionForBoolean { service.receiveProjects(token, projectIds) }
    }

    override suspend fun getDeviceBindNotifiers(token: String?, deviceId: String?): List<DeviceBindNotifierData> {
        val resp = tryCatchApiAndBusinessException { service.listNotifierDevices(token, deviceId) }
        // Uses the same null handling as getProjectNotifiers: a missing response or a missing list
        // gives an empty result.
        val list = resp?.list ?: mutableListOf()
        return list.convertList { DeviceBindNotifierData(it) }
    }

    /**
     * Same endpoint as getProjectDeviceInfo and getDirectDeviceDetail, so all three return the
     * same data for the same id.
     */
    override suspend fun getProjectDeviceDetail(token: String?, id: String?): ProjectDeviceInfoData? {
        return ProjectDeviceInfoData(tryCatchApiAndBusinessException { service.getDirectDeviceDetail(token, id) })
    }

    override suspend fun getProjectGatewayInfo(token: String?, id: String?): ProjectGatewayInfoData? {
        // ProjectGatewayInfoData receives the wrapped gateway detail response even when the
        // wrapper yields null.
        return ProjectGatewayInfoData(tryCatchApiAndBusinessException { service.getGatewayDetail(token, id) })
    }

    override suspend fun getProjectApplies(token: String?, projectName: String?): List<ProjectApplyData> {
        // Only the project name filter goes through nullIfEmpty, and the response is mapped
        // directly with convertList.
        return tryCatchApiAndBusinessException { service.listProjectProposers(token, nullIfEmpty(projectName)) }.convertList { ProjectApplyData(it) }
    }

    override suspend fun deleteNotifier(token: String?, id: String?): Boolean {
        return tryCatchApiAndBusinessExceptionForBoolean { service.deleteNotifier(token, id) }
    }

    override suspend fun getDirectDeviceDetail(token: String?, id: String?): ProjectDeviceInfoData? {
        return ProjectDeviceInfoData(tryCatchApiAndBusinessException { service.getDirectDeviceDetail(token, id) })
    }

    override suspend fun deleteNotifierDevice(token: String?, id: String?): Boolean {
        return tryCatchApiAndBusinessExceptionForBoolean { service.deleteNotifierDevice(token, id) }
    }

    override suspend fun unbindProject(token: String?, projectId: String?): Boolean {
        // The Boolean wrapper's result is returned as is.
        return tryCatchApiAndBusinessExceptionForBoolean { service.unbindProject(token, projectId) }
    }

}
