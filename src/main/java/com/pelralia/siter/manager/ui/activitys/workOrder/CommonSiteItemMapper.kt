/*
 * Turns a site CommonData into an unselected multi-select item showing the site name, with the
 * site kept as payload.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.widget.MultiSelectDialog

object CommonSiteItemMapper : (CommonData) -> MultiSelectDialog.Item<CommonData> {
    override fun invoke(site: CommonData) = MultiSelectDialog.Item(
        false,
        site.name,
        site
    )
}
