package app.address.service;

import com.pelralia.siter.manager.model.ApiException;
import com.pelralia.siter.manager.model.BusinessException;
import com.pelralia.siter.manager.model.vo.DeviceBindNotifierData;
import com.pelralia.siter.manager.model.vo.DeviceBindUserData;
import com.pelralia.siter.manager.model.vo.ProjectApplyData;
import com.pelralia.siter.manager.model.vo.ProjectCommandData;
import com.pelralia.siter.manager.model.vo.ProjectConnectionDeviceData;
import com.pelralia.siter.manager.model.vo.ProjectData;
import com.pelralia.siter.manager.model.vo.ProjectDeviceInfoData;
import com.pelralia.siter.manager.model.vo.ProjectGatewayData;
import com.pelralia.siter.manager.model.vo.ProjectGatewayInfoData;
import com.pelralia.siter.manager.model.vo.ProjectInfoData;
import com.pelralia.siter.manager.model.vo.ProjectNotifierData;
import com.pelralia.siter.manager.model.vo.ProjectPageCountData;
import com.pelralia.siter.manager.model.vo.ProjectStatisticsData;
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * 项目服务接口
 */
public interface ProjectApi {
    /**
     * These suspend functions deliver results unwrapped, not in BaseResponse. Here gatewaySn and
     * email are ints, while every other method takes gatewaySn as a String.
     */
    Object getProjects(String accountId, String platform, int gatewaySn, int email, String yadim, Continuation<? super List<ProjectData>> $completion);

    /**
     * email is a String here and yadim an int, the reverse of getProjects.
     */
    Object getProjectNotifiers(String gatewaySn, String email, int yadim, int min, Continuation<? super List<ProjectNotifierData>> $completion);

    /**
     * The four seven-argument list calls share the shape of five Strings followed by two ints, so
     * the same arguments fit all of them.
     */
    Object getProjectGateways(String gatewaySn, String yadim, String min, String data, String dto, int signature, int sign, Continuation<? super List<ProjectGatewayData>> $completion);

    /**
     * Boolean results arrive boxed, and unboxing a null result throws NullPointerException.
     */
    Object isProjectValid(String gatewaySn, String yadim, String min, String data, Continuation<? super Boolean> $completion);

    /**
     * This is the only method here that declares exceptions, so Java callers see ApiException and
     * BusinessException in its throws clause. It takes a token rather than gatewaySn.
     */
    Object getProjectInfo(String token, String projectId, Continuation<? super ProjectInfoData> $completion) throws ApiException, BusinessException;

    Object getProjectPageCount(String gatewaySn, Continuation<? super ProjectPageCountData> $completion);

    Object getProjectConnectionDevices(String gatewaySn, String yadim, String min, String data, String dto, int signature, int sign, Continuation<? super List<ProjectConnectionDeviceData>> $completion);

    Object isProjectBound(String gatewaySn, String yadim, String min, String data, Continuation<? super Boolean> $completion);

    Object getProjectDeviceInfo(String gatewaySn, String id, Continuation<? super ProjectDeviceInfoData> $completion);

    /**
     * This resolves to ProjectSubDeviceData, the element type of getProjectSubDevices, while
     * getProjectCommandList yields ProjectCommandData.
     */
    Object getProjectCommands(String gatewaySn, String email, String min, String data, String dto, int signature, int sign, Continuation<? super List<ProjectSubDeviceData>> $completion);

    Object setProjectFlag(String gatewaySn, String yadim, String min, String data, Continuation<? super Boolean> $completion);

    Object getProjectCommandList(String gatewaySn, String id, Continuation<? super List<ProjectCommandData>> $completion);

    Object getProjectSubDevices(String gatewaySn, String yadim, String min, String data, String dto, int signature, int sign, Continuation<? super List<ProjectSubDeviceData>> $completion);

    Object removeProjectDevice(String gatewaySn, String yadim, String min, String data, Continuation<? super Boolean> $completion);

    Object getDeviceBindUsers(String gatewaySn, String id, Continuation<? super List<DeviceBindUserData>> $completion);

    Object isProjectEnabled(String gatewaySn, String id, Continuation<? super Boolean> $completion);

    Object getDeviceBindNotifiers(String gatewaySn, String id, Continuation<? super List<DeviceBindNotifierData>> $completion);

    Object getProjectStatistics(String gatewaySn, String id, Continuation<? super List<ProjectStatisticsData>> $completion);

    Object getProjectDeviceDetail(String gatewaySn, String id, Continuation<? super ProjectDeviceInfoData> $completion);

    Object getProjectGatewayInfo(String gatewaySn, String id, Continuation<? super ProjectGatewayInfoData> $completion);

    /**
     * From here the trailing parameter is named $continuation. It plays the same role as
     * $completion, since only its position matters.
     */
    Object getProjectApplies(String gatewaySn, String id, Continuation<? super List<ProjectApplyData>> $continuation);

    Object isProjectLocked(String gatewaySn, String id, Continuation<? super Boolean> $continuation);

    Object getProjectDeviceStatus(String gatewaySn, String id, Continuation<? super ProjectDeviceInfoData> $continuation);

    Object isProjectOnline(String gatewaySn, String id, Continuation<? super Boolean> $continuation);

    Object isProjectArchived(String gatewaySn, String id, Continuation<? super Boolean> $continuation);
}
