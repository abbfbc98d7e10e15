package app.mqtt;

import com.pelralia.http.base.BaseResponse;
import com.pelralia.siter.manager.model.response.CountryResp;
import com.pelralia.siter.manager.model.response.ProvinceResp;
import com.pelralia.siter.manager.model.response.StateResp;

import d.D;

import g.b.e_2;
import g.b.h;
import g.b.j;
import g.b.m;
import g.b.o;
import g.b.r;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Each method is a Kotlin suspend function as seen from Java: the result comes through the
 * trailing Continuation, and the Object return is either that result or the coroutine suspension
 * marker. Every call needs the token; there is no shared default.
 */
public interface ApiService {

    // 根据编码获取地区列表
    @e_2("api/area/getArea")
    Object getAreaByCode(
            @h("token") String token,
            @r("language") String language,
            @r("code") String code,
            Continuation<? super BaseResponse<? extends List<ProvinceResp>>> continuation
    );

    // 根据名称获取地区列表
    @e_2("api/area/getArea/name")
    Object getAreaByName(
            @h("token") String token,
            @r("language") String language,
            @r("name") String name,
            Continuation<? super BaseResponse<? extends List<ProvinceResp>>> continuation
    );

    // 获取所有国家数据
    @e_2("api/area/getCountry")
    Object getCountries(
            @h("token") String token,
            @r("language") String language,
            Continuation<? super BaseResponse<? extends List<CountryResp>>> continuation
    );

    // 获取设备在离线状态数据
    @e_2("api/app/admin/common/enums/online")
    Object getOnlineStates(
            @h("token") String token,
            Continuation<? super BaseResponse<? extends List<StateResp>>> continuation
    );

    // 获取设备状态数据
    @e_2("api/app/admin/common/enums/device/status")
    Object getDeviceStatusEnums(
            @h("token") String token,
            Continuation<? super BaseResponse<? extends List<StateResp>>> continuation
    );

    // 上传文件
    @j
    @m("api/file/upload")
    Object uploadFile(
            @h("token") String token,
            @o D.b_2 file,
            Continuation<? super BaseResponse<String>> continuation
    );

    // 解析编码
    @e_2("api/app/admin/common/analysisCode")
    Object analyzeCode(
            @h("token") String token,
            @r("code") String code,
            Continuation<? super BaseResponse<String>> continuation
    );
}
