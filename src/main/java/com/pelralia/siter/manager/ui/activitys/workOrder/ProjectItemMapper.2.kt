package com.pelralia.siter.manager.ui.activitys.workOrder

import com.pelralia.siter.manager.model.vo.OverviewProjectData
import com.pelralia.siter.manager.widget.SelectDialog

/**
 * Maps a project to an unselected dialog row labelled by its name, carrying the project back on
 * selection.
 */
object ProjectItemMapper : (OverviewProjectData) -> SelectDialog.Item<OverviewProjectData> {
    override fun invoke(project: OverviewProjectData) = SelectDialog.Item(
        false,
        project.name,
        project
    )
}
