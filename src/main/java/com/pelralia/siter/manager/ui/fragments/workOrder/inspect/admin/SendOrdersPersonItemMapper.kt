/*
 * Turns one SendOrdersPersonData into an unselected dialog item labelled with name and phone, and
 * keeps the original object attached.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin

import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.widget.SendOrdersDialog

object SendOrdersPersonItemMapper: ((SendOrdersPersonData) -> SendOrdersDialog.Item<SendOrdersPersonData>) {
    /**
     * For example, name "A" with phone "1" gives the label "A 1".
     */
    override fun invoke(participator: SendOrdersPersonData): SendOrdersDialog.Item<SendOrdersPersonData> = SendOrdersDialog.Item(
        false, "${participator.name} ${participator.phone}", participator.status, participator.statusName, participator)
}
