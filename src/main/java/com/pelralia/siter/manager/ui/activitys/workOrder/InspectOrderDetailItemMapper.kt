/*
 * Maps a dispatch person to a SendOrdersDialog item. The item's label is the name and phone joined
 * by a single space, its first argument is always false, and the person's status, status name and
 * the person itself are passed along.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.widget.SendOrdersDialog

object InspectOrderDetailItemMapper : (SendOrdersPersonData) -> SendOrdersDialog.Item<SendOrdersPersonData>{
    override fun invoke(person: SendOrdersPersonData): SendOrdersDialog.Item<SendOrdersPersonData> =
            SendOrdersDialog.Item<SendOrdersPersonData>(
                    false,
                    "${person.name} ${person.phone}",
                    person.status,
                    person.statusName,
                    person)
}
