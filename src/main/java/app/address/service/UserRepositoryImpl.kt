/*
 * Implements AppApi as a thin network repository, with every method forwarding its arguments to
 * the service held in serviceLazy. Each call runs inside one of two imported wrappers:
 * tryCatchApiAndBusinessExceptionForBoolean gives the Boolean that command-style methods return,
 * and tryCatchApiAndBusinessException gives a raw result. Methods that fetch data cast that raw
 * result to a nullable response type and pass it to a model constructor, or turn list payloads
 * into model lists with convertList. The service holder is the only state, so methods can be
 * called in any order apart from the token each one needs.
 */
package app.address.service

import app.net.provider.UserServiceProvider
import com.pelralia.http.base.BaseRepository
import com.pelralia.siter.manager.model.convertList
import com.pelralia.siter.manager.model.tryCatchApiAndBusinessException
import com.pelralia.siter.manager.model.tryCatchApiAndBusinessExceptionForBoolean
import com.pelralia.siter.manager.model.response.LoginResp
import com.pelralia.siter.manager.model.response.MessageDetailResp
import com.pelralia.siter.manager.model.response.MessagePageResp
import com.pelralia.siter.manager.model.response.MineAppVersionResp
import com.pelralia.siter.manager.model.response.MineProjectAuditListResp
import com.pelralia.siter.manager.model.response.MineProjectAuditResp
import com.pelralia.siter.manager.model.response.MineUserInfoResp
import com.pelralia.siter.manager.model.response.ProductTrackingDetailResp
import com.pelralia.siter.manager.model.response.ProductTrackingOrderDetailResp
import com.pelralia.siter.manager.model.response.SettingResp
import com.pelralia.siter.manager.model.response.TipsResp
import com.pelralia.siter.manager.model.vo.AfterSalesCountData
import com.pelralia.siter.manager.model.vo.AfterSalesMsgData
import com.pelralia.siter.manager.model.vo.AppTypeEnum
import com.pelralia.siter.manager.model.vo.AppVersionData
import com.pelralia.siter.manager.model.vo.AuditCountData
import com.pelralia.siter.manager.model.vo.LoginData
import com.pelralia.siter.manager.model.vo.MessageData
import com.pelralia.siter.manager.model.vo.MessageDetailData
import com.pelralia.siter.manager.model.vo.MineAfterSalesData
import com.pelralia.siter.manager.model.vo.MineProjectAuditData
import com.pelralia.siter.manager.model.vo.MineUserInfoData
import com.pelralia.siter.manager.model.vo.ProductTrackingDetailData
import com.pelralia.siter.manager.model.vo.ProductTrackingOrderDetailData
import com.pelralia.siter.manager.model.vo.SettingData
import com.pelralia.siter.manager.model.vo.TipsData

/**
 * The only instance state is the service holder, and each method makes exactly one service call.
 */
class UserRepositoryImpl : BaseRepository(), AppApi {

    /**
     * Holds the provider's instance behind a Lazy, so methods read it through the service getter
     * below instead of storing the service directly.
     */
    private val serviceLazy = UserServiceProvider.instance.asLazy()

    /**
     * A getter rather than a stored value, so serviceLazy.value is read on every access.
     */
    private val service get() = serviceLazy.value

    /**
     * Expression body, so the return type is whatever the Boolean wrapper yields, matching the
     * explicit Boolean returns elsewhere in the class.
     */
    override suspend fun replyFeedback(
        token: String,
        userFeedbackId: String,
        content: String,
        msgType: String
    ) = tryCatchApiAndBusinessExceptionForBoolean {
        service.replyFeedback(token, userFeedbackId, content, msgType)
    }

    override suspend fun getAppVersion(token: String, userType: String): AppVersionData? {
        val resp = tryCatchApiAndBusinessException {
            // The app type is always sent as AppTypeEnum.Android.type, so only userType comes from
            // the caller.
            service.getNewestAppVersion(token, AppTypeEnum.Android.type, userType)
        }

        // The cast is to a nullable type, so a null result still reaches AppVersionData instead of
        // failing the cast.
        return AppVersionData(resp as MineAppVersionResp?)
    }

    override suspend fun deleteMessages(token: String, id: String): Boolean {
        return tryCatchApiAndBusinessExceptionForBoolean {
            service.deleteMessages(token, id)
        }
    }

    override suspend fun getAfterSalesCount(token: String): AfterSalesCountData? {
        val result = tryCatchApiAndBusinessException {
            service.getAfterSalesCounts(token)
        }

        // Unlike most lookups here, the result goes to AfterSalesCountData without a cast.
        return AfterSalesCountData(result)
    }

    override suspend fun login(username: String, password: String): LoginData? {
        val resp = tryCatchApiAndBusinessException {
            // Needs no session token; the LoginData built from the reply is what other code would
            // use as the token source.
            service.login(username, password)
        }
        return LoginData(resp as LoginResp?)
    }

    override suspend fun getProductTrackingOrderDetail(
        token: String,
        code: String,
        orderNumber: String
    ): ProductTrackingOrderDetailData? {
        val resp = tryCatchApiAndBusinessException {
            service.getProductTrackingOrderDetail(token, code, orderNumber)
        }

        // The order detail needs both the tracking code and the order number, passed in that
        // order.
        return ProductTrackingOrderDetailData(resp as ProductTrackingOrderDetailResp?)
    }

    override suspend fun resetPassword(
        account: String,
        code: String,
        password: String,
        user: String
    ): Boolean {
        // Takes no session token, so it can run without a logged-in session.
        return tryCatchApiAndBusinessExceptionForBoolean {
            service.resetPassword(account, code, password, user)
        }
    }

    override suspend fun getMessageList(
        token: String,
        type: String,
        pageSize: Int,
        pageNum: Int
    ): List<MessageData> {
        val resp = tryCatchApiAndBusinessException {
            // pageSize and pageNum pass straight through; for example, pageSize 20 and pageNum 2
            // ask the service for its second page of 20.
            service.listMessages(token, type, pageSize, pageNum)
        } as MessagePageResp?

        return (resp?.list ?: arrayListOf()).convertList { MessageData(it) }
    }

    override suspend fun getMineAfterSalesList(
        token: String,
        pageSize: Int,
        pageNum: Int,
        status: String
    ): List<MineAfterSalesData> {
        val result = tryCatchApiAndBusinessException {
            // status is passed after the paging values, matching the order of the service call.
            service.listAfterSalesFeedback(token, pageSize, pageNum, status)
        }

        // Each element of the raw result becomes a MineAfterSalesData through convertList.
        return result.convertList { MineAfterSalesData(it) }
    }

    override suspend fun getProductTrackingDetail(
        token: String,
        code: String
    ): ProductTrackingDetailData? {
        val resp = tryCatchApiAndBusinessException {
            service.getProductTrackingDetail(token, code)
        }
        return ProductTrackingDetailData(resp as ProductTrackingDetailResp?)
    }

    override suspend fun getMineUserInfo(token: String): MineUserInfoData? {
        val resp = tryCatchApiAndBusinessException {
            service.getUserInfo(token)
        }
        return MineUserInfoData(resp as MineUserInfoResp?)
    }

    override suspend fun editUser(
        token: String,
        avatar: String?,
        phone: String?,
        name: String?,
        email: String?,
        code: String?
    ): Boolean {
        return tryCatchApiAndBusinessExceptionForBoolean {
            // The nullable fields go through exactly as given, and this maps to the service's
            // alterAccount call.
            service.alterAccount(token, avatar, phone, name, email, code)
        }
    }

    override suspend fun cancelAccount(token: String): Boolean {
        return tryCatchApiAndBusinessExceptionForBoolean {
            service.cancelAccount(token)
        }
    }

    override suspend fun getSetting(token: String): SettingData? {
        val resp = tryCatchApiAndBusinessException {
            service.getSettings(token)
        }
        // A null settings response still produces a SettingData object built from null.
        return SettingData(resp as SettingResp?)
    }

    override suspend fun getAuditCount(token: String): AuditCountData? {
        val result = tryCatchApiAndBusinessException {
            service.getAuditCounts(token)
        }
        // Like the after-sales count, the raw audit count goes to AuditCountData without a cast.
        return AuditCountData(result)
    }

    override suspend fun getTips(token: String, type: String): TipsData? {
        val resp = tryCatchApiAndBusinessException {
            // As in getAppVersion, the app type is fixed to Android, and type picks which tips are
            // wanted.
            service.getTips(token, AppTypeEnum.Android.type, type)
        }
        return TipsData(resp as TipsResp?)
    }

    override suspend fun sendCodeWithoutAccount(account: String): Boolean {
        return tryCatchApiAndBusinessExceptionForBoolean {
            // Unlike sendCode, this takes only the account and no user value.
            service.sendCodeWithoutAccount(account)
        }
    }

    override suspend fun getAfterSalesMsgList(
        token: String,
        id: String
    ): List<AfterSalesMsgData> {
        val result = tryCatchApiAndBusinessException {
            service.getAfterSalesFeedbackInfo(token, id)
        }
        // Elements are converted with MineAfterSalesFeedBackMapper instead of a lambda, unlike the
        // other list methods.
        return result.convertList(MineAfterSalesFeedBackMapper)
    }

    override suspend fun getProjectAuditList(
        token: String,
        state: String
    ): List<MineProjectAuditData> {
        val resp = tryCatchApiAndBusinessException {
            // Same pattern as getMessageList: a null response or a null list gives an empty
            // result.
            service.listProjectAudits(token, state)
        } as MineProjectAuditListResp?

        return (resp?.list ?: arrayListOf()).convertList { MineProjectAuditData(it) }
    }

    override suspend fun updateSettings(token: String, pushMessage: String): Boolean {
        return tryCatchApiAndBusinessExceptionForBoolean {
            // pushMessage is the only setting this method sends.
            service.updateSettings(token, pushMessage)
        }
    }

    override suspend fun checkCode(account: String, code: String): Boolean {
        return tryCatchApiAndBusinessExceptionForBoolean {
            // Returns only the service's Boolean verdict for the account and code pair and keeps
            // no record of it.
            service.checkCode(account, code)
        }
    }

    override suspend fun deleteReadMessages(token: String, type: String): Boolean {
        return tryCatchApiAndBusinessExceptionForBoolean {
            // type limits which read messages are removed, while deleteMessages targets a single
            // id.
            service.deleteReadMessages(token, type)
        }
    }

    override suspend fun alterPassword(
        token: String,
        newPassword: String,
        password: String
    ): Boolean {
        return tryCatchApiAndBusinessExceptionForBoolean {
            // newPassword comes before the current password here and in the service call, so
            // swapping the arguments would send them reversed.
            service.alterPassword(token, newPassword, password)
        }
    }

    override suspend fun sendCode(account: String, user: String): Boolean {
        return tryCatchApiAndBusinessExceptionForBoolean {
            // user is passed along with the account, as in resetPassword.
            service.sendCode(account, user)
        }
    }

    override suspend fun bindToken(token: String, pushToken: String): Boolean {
        return tryCatchApiAndBusinessExceptionForBoolean {
            // Uses the same service call as registerPushToken, with the session token first and
            // the push token second.
            service.bindToken(token, pushToken)
        }
    }

    override suspend fun getProjectAuditDetail(token: String, verifyId: String): MineProjectAuditData? {
        val resp = tryCatchApiAndBusinessException {
            service.getProjectAuditDetail(token, verifyId)
        }
        // The detail uses the same MineProjectAuditData type as the items from
        // getProjectAuditList, built here from a single response.
        return MineProjectAuditData(resp as MineProjectAuditResp?)
    }

    override suspend fun completeAfterSales(token: String, id: String): Boolean {
        return tryCatchApiAndBusinessExceptionForBoolean {
            // Sends only the session token and the after-sales id, and returns the Boolean
            // wrapper's result.
            service.completeAfterSales(token, id)
        }
    }

    override suspend fun getMessageDetail(token: String, id: String): MessageDetailData? {
        val resp = tryCatchApiAndBusinessException {
            service.getMessageDetail(token, id)
        }
        // A null response still reaches MessageDetailData through the nullable cast.
        return MessageDetailData(resp as MessageDetailResp?)
    }

    override suspend fun updatePush(token: String, push: String): Boolean {
        return tryCatchApiAndBusinessExceptionForBoolean {
            // Calls the same service method as updateSettings, so the two methods send identical
            // requests for the same arguments.
            service.updateSettings(token, push)
        }
    }

    override suspend fun registerPushToken(account: String, token: String): Boolean {
        // account is the session token (Settings.account); token is the push registration token.
        return tryCatchApiAndBusinessExceptionForBoolean {
            // The arguments go through in order, so the call matches bindToken(token, pushToken).
            service.bindToken(account, token)
        }
    }
}
