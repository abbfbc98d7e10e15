/*
 * Declares the suspending address, lookup and upload calls. Every parameter is a non-null String,
 * File or list. Results come either bare or wrapped in BaseResponse, as each signature shows.
 */
package app.address.service

import com.luck.picture.lib.entity.LocalMedia
import com.pelralia.http.base.BaseResponse
import com.pelralia.siter.manager.model.vo.AddressData
import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.model.vo.CountryData
import com.pelralia.siter.manager.model.vo.ImageData
import com.pelralia.siter.manager.model.vo.StateData
import java.io.File

/**
 * 地址服务接口
 */
interface AddressApi {
    suspend fun uploadFile(token: String, file: File): BaseResponse<String>
    suspend fun getAddress(token: String, language: String, name: String): AddressData
    suspend fun getCountries(token: String, language: String): List<CountryData>
    /**
     * Returns a MutableList, as getDeviceStatusEnums does, so callers may change the list they
     * receive.
     */
    suspend fun getStates(token: String): MutableList<StateData>
    suspend fun getDeviceStatusEnums(token: String): MutableList<StateData>
    suspend fun getAreaByCode(token: String, language: String, code: String): AddressData
    suspend fun analyzeCode(token: String, code: String): String
    /**
     * The only call here without a token: it takes just the phone number and returns an untyped
     * BaseResponse<Any> payload.
     */
    suspend fun getVerificationCode(phone: String): BaseResponse<Any>
    suspend fun uploadImages(token: String, files: List<LocalMedia>): BaseResponse<List<ImageData>>
    suspend fun getGatewayList(token: String, id: String): List<CommonData>
}
