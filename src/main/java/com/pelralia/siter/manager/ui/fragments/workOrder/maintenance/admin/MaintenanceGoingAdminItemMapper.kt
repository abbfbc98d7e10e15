/*
 * Turns each engineer record into a row for the send-orders dialog, labelled with the name and
 * phone joined by a space, with false as the first argument for every row, the status fields, and
 * the record itself as the last argument; as an object implementing the function type, it can be
 * passed wherever such a mapper is expected.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin

import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.widget.SendOrdersDialog

object MaintenanceGoingAdminItemMapper : (SendOrdersPersonData) -> SendOrdersDialog.Item<SendOrdersPersonData> {
    override fun invoke(person: SendOrdersPersonData): SendOrdersDialog.Item<SendOrdersPersonData> {
        return SendOrdersDialog.Item(
            false,
            person.name + " " + person.phone,
            person.status,
            person.statusName,
            person
        )
    }
}
