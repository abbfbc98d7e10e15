/*
 * Wraps a SendOrdersPersonData as an unselected SendOrdersDialog item labelled "name phone". The
 * person's status and statusName are copied into the item's status and statusInfo.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.widget.SendOrdersDialog

internal object SendOrdersPersonItemMapper : (SendOrdersPersonData) -> SendOrdersDialog.Item<SendOrdersPersonData> {
    override fun invoke(item: SendOrdersPersonData) = SendOrdersDialog.Item(
        selected = false,
        info = item.name + " " + item.phone,
        status = item.status,
        statusInfo = item.statusName,
        data = item
    )
}
