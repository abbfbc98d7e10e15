/*
 * Selects the maintenance tab of the work order screen. The previous tab label shrinks to the
 * normal pixel size, the maintenance label takes the selected size and becomes tabView, tabIndex
 * becomes 2, and the maintenance child fragment is shown. tabView must be set before the first
 * click.
 */
package app.workorder.listeners2

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderFragment

class WorkOrderMaintenanceClickListener(private val fragment: WorkOrderFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.tabView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.normalTextSize)
        fragment.view!!.findViewById<TextView>(ViewIds.maintenance).setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.selectedTextSize)
        fragment.tabView = fragment.view!!.findViewById<TextView>(ViewIds.maintenance)
        fragment.tabIndex = 2
        fragment.showFragment(fragment.maintenanceFragment)
    }
}
