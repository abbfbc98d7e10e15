/*
 * Serves address, country, state, device status and gateway lookups, plus picture uploads, behind
 * AddressApi, with each call delegating to a service obtained from one of the providers. Lookups
 * run inside tryCatchApiAndBusinessException and turn their responses into view data through
 * convertList, using either a mapper object or a lambda. uploadImages builds on uploadFile to post
 * pictures in order. The methods share no mutable state besides the delegated service fields.
 */
package app.address.service

import app.common.util.AppPrefs
import app.net.provider.ApiServiceProvider
import app.net.provider.ChannelServiceProvider
import app.net.provider.DeviceServiceProvider
import app.net.provider.PushServiceProvider
import com.pelralia.http.base.BaseResponse
import com.pelralia.siter.manager.model.convertList
import com.pelralia.siter.manager.model.tryCatchApiAndBusinessException
import com.luck.picture.lib.entity.LocalMedia
import com.pelralia.siter.manager.model.vo.AddressData
import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.model.vo.CountryData
import com.pelralia.siter.manager.model.vo.ImageData
import com.pelralia.siter.manager.model.vo.StateData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class AddressServiceImpl : AddressApi {
    private val service by ApiServiceProvider.instance.asLazy()
    private val addressService by ChannelServiceProvider.instance.asLazy()
    private val normalService by ChannelServiceProvider.instance.asLazy()
    private val googleService by PushServiceProvider.instance.asLazy()
    private val orderService by DeviceServiceProvider.asLazy()

    override suspend fun uploadFile(token: String, file: File): BaseResponse<String> {
        // The media type is fixed to image/jpg, whatever format the file really has.
        val requestBody = file.asRequestBody("image/jpg".toMediaTypeOrNull())
        // The multipart field is named file and uses the file's own name as its filename.
        val body = MultipartBody.Part.createFormData("file", file.name, requestBody)
        return service.uploadFile(token, body)
    }

    override suspend fun getAddress(token: String, language: String, name: String): AddressData {
        // A null result becomes an empty list, and the code is left empty here, whereas
        // getAreaByCode echoes its requested code.
        return AddressData(
            tryCatchApiAndBusinessException {
                normalService.getAreaByName(token, language, name)
            } ?: ArrayList(), ""
        )
    }

    override suspend fun getCountries(token: String, language: String): List<CountryData> {
        return tryCatchApiAndBusinessException {
            // Each CountryResp is turned into a CountryData by CountryRespMapper.
            normalService.getCountries(token, language)
        }.convertList(CountryRespMapper)
    }

    override suspend fun getStates(token: String): MutableList<StateData> {
        return tryCatchApiAndBusinessException {
            normalService.getOnlineStates(token)
        }.convertList(StateRespMapper)
    }

    override suspend fun getDeviceStatusEnums(token: String): MutableList<StateData> {
        // Uses the same state shape as getStates, but maps through StateRespMapperB.
        return tryCatchApiAndBusinessException {
            normalService.getDeviceStatusEnums(token)
        }.convertList(StateRespMapperB)
    }

    /**
     * The areas under a country code. The requested code is echoed into the result, so it is kept
     * even when no areas come back.
     */
    override suspend fun getAreaByCode(token: String, language: String, code: String): AddressData {
        return AddressData(
            tryCatchApiAndBusinessException {
                normalService.getAreaByCode(token, language, code)
            } ?: ArrayList(), code
        )
    }

    override suspend fun analyzeCode(token: String, code: String): String {
        return tryCatchApiAndBusinessException {
            // A null result is returned as an empty string.
            service.analyzeCode(token, code)
        } ?: ""
    }

    /**
     * Sends the SMS code to an alarm contact's phone, with the stored session token.
     */
    override suspend fun getVerificationCode(phone: String): BaseResponse<Any> =
        orderService.sendInstallCode(AppPrefs.token, phone)

    /**
     * Uploads the pictures one after another and stops at the first failure, whose code and msg
     * are returned; on success data holds every uploaded id with its picture.
     */
    override suspend fun uploadImages(token: String, files: List<LocalMedia>): BaseResponse<List<ImageData>> {
        // Collects the ids in upload order, so a failure still returns the pictures uploaded
        // before it.
        val images = mutableListOf<ImageData>()
        for (media in files) {
            // Each picture is sent from its compressed path, not its original one.
            val resp = uploadFile(token, File(media.compressPath))
            // For example, with three pictures where the second fails, the result carries the
            // second response's code and msg and one ImageData for the first picture.
            if (!resp.success) return BaseResponse(resp.code, resp.msg, images)
            images.add(ImageData(resp.data, media))
        }
        // 100 is the code written here for a full success, with a null msg.
        return BaseResponse(100, null, images)
    }

    /**
     * The gateways of a project, for the gateway picker.
     */
    override suspend fun getGatewayList(token: String, id: String): List<CommonData> {
        return tryCatchApiAndBusinessException {
            // Each gateway option is wrapped in CommonData by an inline lambda instead of a mapper
            // object.
            orderService.getGatewayOptions(token, id)
        }.convertList { CommonData(it) }
    }
}
