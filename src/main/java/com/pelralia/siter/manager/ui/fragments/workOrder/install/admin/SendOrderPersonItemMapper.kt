/*
 * Maps a SendOrdersPersonData to a send-orders dialog row that starts unselected, shows name and
 * phone, and keeps the record.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.admin

import com.pelralia.siter.manager.model.vo.SendOrdersPersonData
import com.pelralia.siter.manager.widget.SendOrdersDialog

/**
 * Being a function object, it can be passed wherever such a mapping is expected.
 */
object SendOrderPersonItemMapper : (SendOrdersPersonData) -> SendOrdersDialog.Item<SendOrdersPersonData> {
    override fun invoke(data: SendOrdersPersonData): SendOrdersDialog.Item<SendOrdersPersonData> {
        return SendOrdersDialog.Item(
            selected = false,
            info = "${data.name} ${data.phone}",
            status = data.status,
            statusInfo = data.statusName,
            data = data
        )
    }
}
