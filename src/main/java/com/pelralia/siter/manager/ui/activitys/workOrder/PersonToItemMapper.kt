/*
 * Turns a person into a send-orders dialog item, so it can be passed straight to map. The label is
 * "name phone" with one space, and the person itself is kept in the item.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.widget.SendOrdersDialog

object PersonToItemMapper: (SendOrdersPersonData) -> SendOrdersDialog.Item<SendOrdersPersonData> {
    override fun invoke(p: SendOrdersPersonData): SendOrdersDialog.Item<SendOrdersPersonData> {
        return SendOrdersDialog.Item(false, "${p.name} ${p.phone}", p.status, p.statusName, p)

    }
}
