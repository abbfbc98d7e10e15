/*
 * Wraps a CommonData record as an unselected SelectDialog item, labelled with its name and
 * carrying the record as payload.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.widget.SelectDialog

object CommonDataItemMapper : (CommonData) -> SelectDialog.Item<CommonData> {
    override fun invoke(commonData: CommonData): SelectDialog.Item<CommonData> {
        return SelectDialog.Item(false, commonData.name, commonData)
    }
}
