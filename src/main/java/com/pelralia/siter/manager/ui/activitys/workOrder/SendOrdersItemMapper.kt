/*
 * Builds a SendOrdersDialog item from a person, passing false, the name and phone joined by one
 * space, then status, statusName and the person itself; name A with phone 100 gives "A 100".
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.widget.SendOrdersDialog

object SendOrdersItemMapper : (SendOrdersPersonData) -> SendOrdersDialog.Item<SendOrdersPersonData> {
    override fun invoke(sendOrdersItem: SendOrdersPersonData): SendOrdersDialog.Item<SendOrdersPersonData> {
        return SendOrdersDialog.Item(false, sendOrdersItem.name + " " + sendOrdersItem.phone,
            sendOrdersItem.status, sendOrdersItem.statusName, sendOrdersItem)
    }
}
