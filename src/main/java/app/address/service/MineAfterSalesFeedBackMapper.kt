/*
 * Maps a MineAfterSalesFeedBackResp to an AfterSalesMsgData by building a MsgData from it, so
 * MsgData must be assignable to AfterSalesMsgData.
 */
package app.address.service

import com.pelralia.siter.manager.model.response.MineAfterSalesFeedBackResp
import com.pelralia.siter.manager.model.vo.AfterSalesMsgData
import com.pelralia.siter.manager.model.vo.MsgData

object MineAfterSalesFeedBackMapper :
    Function1<com.pelralia.siter.manager.model.response.MineAfterSalesFeedBackResp, com.pelralia.siter.manager.model.vo.AfterSalesMsgData?> {
    override fun invoke(it: MineAfterSalesFeedBackResp): AfterSalesMsgData? = MsgData(it)
}
