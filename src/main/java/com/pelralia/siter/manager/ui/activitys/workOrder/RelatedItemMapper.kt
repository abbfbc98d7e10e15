/*
 * Wraps each CommonData in a MultiSelectDialog item built from false, its name and the data
 * object, the same construction DesignateItemMapper uses.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.widget.MultiSelectDialog

object RelatedItemMapper : (CommonData) -> MultiSelectDialog.Item<CommonData> {
    override fun invoke(relatedItem: CommonData): MultiSelectDialog.Item<CommonData> {
        return MultiSelectDialog.Item(false, relatedItem.name, relatedItem)
    }
}
