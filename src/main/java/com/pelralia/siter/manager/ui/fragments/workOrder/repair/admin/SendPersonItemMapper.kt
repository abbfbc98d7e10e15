/*
 * Maps a SendOrdersPersonData to an unselected SendOrdersDialog row that shows name and phone
 * joined by a space, carries the status and its name, and keeps the person as the row's data.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin

import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.widget.SendOrdersDialog

object SendPersonItemMapper : Function1<SendOrdersPersonData, SendOrdersDialog.Item<SendOrdersPersonData>> {
    override fun invoke(person: SendOrdersPersonData): SendOrdersDialog.Item<SendOrdersPersonData> {
        return SendOrdersDialog.Item(
            selected = false,
            info = person.name + " " + person.phone,
            status = person.status,
            statusInfo = person.statusName,
            data = person
        )
    }
}
