/*
 * Wraps an OrderDeviceData as an unselected SelectDialog item labelled with its code, so device
 * lists can be mapped into a dialog.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import com.pelralia.siter.manager.model.vo.OrderDeviceData
import com.pelralia.siter.manager.widget.SelectDialog

internal object OrderDeviceItemMapper : (OrderDeviceData) -> SelectDialog.Item<OrderDeviceData> {
    override fun invoke(item: OrderDeviceData) = SelectDialog.Item(
        selected = false,
        info = item.code,
        data = item
    )
}
