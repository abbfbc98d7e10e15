/*
 * Wraps an OverviewProjectData as an unselected SelectDialog item labelled with the project name,
 * so project lists can be mapped into a dialog.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import com.pelralia.siter.manager.model.vo.OverviewProjectData
import com.pelralia.siter.manager.widget.SelectDialog

internal object OverviewProjectItemMapper : (OverviewProjectData) -> SelectDialog.Item<OverviewProjectData> {
    override fun invoke(item: OverviewProjectData) = SelectDialog.Item(
        selected = false,
        info = item.name,
        data = item
    )
}
