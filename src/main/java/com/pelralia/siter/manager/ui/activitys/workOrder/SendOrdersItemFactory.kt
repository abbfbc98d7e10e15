/*
 * Turns each SendOrdersPersonData into an unselected dialog item labelled "name phone", carrying
 * its status, its status name and the original data.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.widget.SendOrdersDialog

object SendOrdersItemFactory : (SendOrdersPersonData) -> SendOrdersDialog.Item<SendOrdersPersonData> {
    override fun invoke(data: SendOrdersPersonData) = SendOrdersDialog.Item(
        false,
        "${data.name} ${data.phone}",
        data.status,
        data.statusName,
        data
    )
}
