/*
 * Builds an unselected send-orders dialog item labelled "name phone", passing along the person's
 * status and status name and the person object itself.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.widget.SendOrdersDialog

object PersonItemMapper : (SendOrdersPersonData) -> SendOrdersDialog.Item<SendOrdersPersonData> {

    override fun invoke(person: SendOrdersPersonData) = SendOrdersDialog.Item(
        false,
        "${person.name} ${person.phone}",
        person.status,
        person.statusName,
        person
    )
}
