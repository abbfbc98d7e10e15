/*
 * Selects the repair tab of the work order screen. The previous tab label shrinks to the normal
 * pixel size, the repair label takes the selected size and becomes tabView, tabIndex becomes 1,
 * and the repair child fragment is shown. tabView must be set before the first click.
 */
package app.workorder.listeners2

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderFragment

class WorkOrderRepairClickListener(private val fragment: WorkOrderFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.tabView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.normalTextSize)
        fragment.view!!.findViewById<TextView>(ViewIds.repair).setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.selectedTextSize)
        fragment.tabView = fragment.view!!.findViewById<TextView>(ViewIds.repair)
        fragment.tabIndex = 1
        fragment.showFragment(fragment.repairFragment)
    }
}
