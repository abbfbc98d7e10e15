/*
 * Selects the inspection tab of the work order screen. The previous tab label shrinks to the
 * normal pixel size, the inspection label takes the selected size and becomes tabView, tabIndex
 * becomes 3, and the inspection child fragment is shown. tabView must be set before the first
 * click.
 */
package app.workorder.listeners2

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderFragment

class WorkOrderInspectionClickListener(private val fragment: WorkOrderFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.tabView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.normalTextSize)
        fragment.view!!.findViewById<TextView>(ViewIds.inspection).setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.selectedTextSize)
        fragment.tabView = fragment.view!!.findViewById<TextView>(ViewIds.inspection)
        fragment.tabIndex = 3
        fragment.showFragment(fragment.inspectFragment)
    }
}
