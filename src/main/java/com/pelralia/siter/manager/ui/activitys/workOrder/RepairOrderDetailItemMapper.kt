/*
 * Turns a person into a dispatch-dialog item, starting unchecked.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.widget.SendOrdersDialog

object RepairOrderDetailItemMapper : (SendOrdersPersonData) -> SendOrdersDialog.Item<SendOrdersPersonData> {

    override fun invoke(person: SendOrdersPersonData): SendOrdersDialog.Item<SendOrdersPersonData> {
        // The label joins name and phone with one space; the person itself rides along.
        return SendOrdersDialog.Item(false, person.name+" "+person.phone,person.status,person.statusName, person)
    }

}
