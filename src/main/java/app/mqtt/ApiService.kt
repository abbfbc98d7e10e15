package app.mqtt

import com.pelralia.http.base.BaseResponse
import com.pelralia.siter.manager.model.response.CountryResp
import com.pelralia.siter.manager.model.response.ProvinceResp
import com.pelralia.siter.manager.model.response.StateResp
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Every call needs the token; there is no shared default.
 */
interface ApiService {
    // 根据编码获取地区列表
    @GET("api/area/getArea")
    suspend fun getAreaByCode(
        @Header("token") token: String?,
        @Query("language") language: String?,
        @Query("code") code: String?
    ): BaseResponse<List<ProvinceResp>>

    // 根据名称获取地区列表
    @GET("api/area/getArea/name")
    suspend fun getAreaByName(
        @Header("token") token: String?,
        @Query("language") language: String?,
        @Query("name") name: String?
    ): BaseResponse<List<ProvinceResp>>

    // 获取所有国家数据
    @GET("api/area/getCountry")
    suspend fun getCountries(
        @Header("token") token: String?,
        @Query("language") language: String?
    ): BaseResponse<List<CountryResp>>

    // 获取设备在离线状态数据
    @GET("api/app/admin/common/enums/online")
    suspend fun getOnlineStates(
        @Header("token") token: String?
    ): BaseResponse<List<StateResp>>

    // 获取设备状态数据
    @GET("api/app/admin/common/enums/device/status")
    suspend fun getDeviceStatusEnums(
        @Header("token") token: String?
    ): BaseResponse<List<StateResp>>

    // 上传文件
    @Multipart
    @POST("api/file/upload")
    suspend fun uploadFile(
        @Header("token") token: String?,
        @Part file: MultipartBody.Part
    ): BaseResponse<String>

    // 解析编码
    @GET("api/app/admin/common/analysisCode")
    suspend fun analyzeCode(
        @Header("token") token: String?,
        @Query("code") code: String?
    ): BaseResponse<String>
}
