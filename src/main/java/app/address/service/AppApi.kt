/*
 * Declares the suspend calls the app uses to read and change its data. Every call except login
 * takes a token string, first in all but registerPushToken, where it follows account.
 * Single-record lookups return a nullable data object, list calls return a non-null List, and
 * actions return a Boolean. As suspend functions, all of them must be called from a coroutine or
 * another suspend function.
 */
package app.address.service

import com.pelralia.siter.manager.model.vo.AfterSalesCountData
import com.pelralia.siter.manager.model.vo.AfterSalesMsgData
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

interface AppApi {
    suspend fun deleteMessages(token: String, versionCode: String): Boolean

    /**
     * The nullable result means callers must handle a missing AppVersionData before reading it.
     */
    suspend fun getAppVersion(token: String, versionCode: String): AppVersionData?

    suspend fun getSetting(token: String): SettingData?

    suspend fun login(name: String, password: String): LoginData?

    suspend fun cancelAccount(token: String): Boolean

    suspend fun getMineUserInfo(token: String): MineUserInfoData?

    /**
     * The profile fields default to null, so callers name only the ones they pass (avatar, phone,
     * name, email, code). Overrides inherit these defaults and cannot redeclare them.
     */
    suspend fun editUser(
        token: String,
        avatar: String? = null,
        phone: String? = null,
        name: String? = null,
        email: String? = null,
        code: String? = null
    ): Boolean

    suspend fun replyFeedback(
        token: String,
        oldPwd: String,
        newPwd: String,
        rePwd: String
    ): Boolean

    suspend fun getProductTrackingDetail(token: String, sn: String): ProductTrackingDetailData?

    suspend fun getAuditCount(token: String): AuditCountData?

    suspend fun getProjectAuditList(token: String, type: String): List<MineProjectAuditData>

    /**
     * Looks up one record by id and returns the same MineProjectAuditData type that
     * getProjectAuditList returns for each element.
     */
    suspend fun getProjectAuditDetail(token: String, id: String): MineProjectAuditData?

    suspend fun sendCode(token: String, record_id: String): Boolean

    suspend fun getTips(token: String, type: String): TipsData?

    suspend fun checkCode(token: String, id: String): Boolean

    suspend fun getAfterSalesCount(token: String): AfterSalesCountData?

    suspend fun alterPassword(token: String, orderIds: String, info: String): Boolean

    /**
     * page and page_size are both Int, so swapping them in a positional call still compiles.
     * status comes last here but first in getMessageList.
     */
    suspend fun getMineAfterSalesList(
        token: String,
        page: Int,
        page_size: Int,
        status: String
    ): List<MineAfterSalesData>

    /**
     * order_sn and order_deliver_sn are both Strings, so named arguments keep them from being
     * swapped unnoticed.
     */
    suspend fun getProductTrackingOrderDetail(
        token: String,
        order_sn: String,
        order_deliver_sn: String
    ): ProductTrackingOrderDetailData?

    suspend fun updateSettings(token: String, id: String): Boolean

    suspend fun deleteReadMessages(token: String, order_sn: String): Boolean

    /**
     * The elements are the non-null form of what MineAfterSalesFeedBackMapper returns, so a list
     * built with that mapper needs its nulls dropped, for example with mapNotNull.
     */
    suspend fun getAfterSalesMsgList(token: String, id: String): List<AfterSalesMsgData>

    suspend fun resetPassword(
        token: String,
        id: String,
        feedback: String,
        images: String
    ): Boolean

    /**
     * Uses the same paging pair as getMineAfterSalesList but puts status first. An empty result is
     * an empty List, never null.
     */
    suspend fun getMessageList(
        token: String,
        status: String,
        page: Int,
        page_size: Int
    ): List<MessageData>

    /**
     * Takes no id, unlike bindToken and completeAfterSales.
     */
    suspend fun sendCodeWithoutAccount(token: String): Boolean

    suspend fun getMessageDetail(token: String, id: String): MessageDetailData?

    suspend fun bindToken(token: String, id: String): Boolean

    suspend fun completeAfterSales(token: String, id: String): Boolean

    suspend fun updatePush(token: String, push: String): Boolean

    /**
     * This is the only call where token comes second, after account. Both are Strings, so reversed
     * arguments still compile.
     */
    suspend fun registerPushToken(account: String, token: String): Boolean

}
