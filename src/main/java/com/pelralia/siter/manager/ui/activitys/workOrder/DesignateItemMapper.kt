/*
 * Builds a MultiSelectDialog item from a CommonData, passing false, the data's name and the data
 * object itself, in that order.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.widget.MultiSelectDialog

object DesignateItemMapper : (CommonData) -> MultiSelectDialog.Item<CommonData> {
    override fun invoke(relatedItem: CommonData): MultiSelectDialog.Item<CommonData> {
        return MultiSelectDialog.Item(false, relatedItem.name, relatedItem)
    }
}
