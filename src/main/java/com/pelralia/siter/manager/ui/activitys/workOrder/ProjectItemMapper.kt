/*
 * Builds a SelectDialog item from an OverviewProjectData, passing false, the project's name and
 * the project object itself, in that order.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import com.pelralia.siter.manager.model.vo.OverviewProjectData
import com.pelralia.siter.manager.widget.SelectDialog

object ProjectItemMapper : (OverviewProjectData) -> SelectDialog.Item<OverviewProjectData> {
    override fun invoke(projectItem: OverviewProjectData): SelectDialog.Item<OverviewProjectData> {
        return SelectDialog.Item(false, projectItem.name, projectItem)
    }
}
