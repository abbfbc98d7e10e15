/*
 * Turns a MineAfterSalesResp into MineAfterSalesData by passing it whole to MineAfterSalesData.
 * The object also works as a (MineAfterSalesResp) -> MineAfterSalesData? function.
 */
package app.address.service

import com.pelralia.siter.manager.model.response.MineAfterSalesResp
import com.pelralia.siter.manager.model.vo.MineAfterSalesData

object MineAfterSalesMapper :
    Function1<com.pelralia.siter.manager.model.response.MineAfterSalesResp, com.pelralia.siter.manager.model.vo.MineAfterSalesData?> {
    override fun invoke(it: MineAfterSalesResp): MineAfterSalesData?  {
        return MineAfterSalesData(it)
    }
}
