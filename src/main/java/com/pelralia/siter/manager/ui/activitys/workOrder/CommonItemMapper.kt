/*
 * Maps CommonData to a multi-select dialog item that starts unselected, labelled with its name and
 * carrying the data object.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.widget.MultiSelectDialog

object CommonItemMapper : (CommonData) -> MultiSelectDialog.Item<CommonData> {
    override fun invoke(commonData: CommonData) = MultiSelectDialog.Item(
        false,
        commonData.name,
        commonData
    )
}
