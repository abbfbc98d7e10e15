package com.pelralia.siter.manager.ui.activitys.workOrder

import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.widget.SelectDialog

// Maps a CommonData entry to an unselected item of the select dialog
val CommonDataToSelectItem: CommonData.() -> SelectDialog.Item<CommonData> = {
    SelectDialog.Item(false, name, this)
}
