/*
 * Selects the maintenance tab of the new work order screen. Whatever label installTextView holds,
 * which is the current selection on any tab, drops to the small pixel size. The maintenance label
 * then takes the selected size and replaces it, tabIndex becomes 2, and the maintenance child
 * fragment is shown.
 */
package app.workorder.listeners2

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderNewFragment

class WorkOrderNewMaintenanceClickListener(private val fragment: WorkOrderNewFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.installTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.smallTextSize)
        fragment.view!!.findViewById<TextView>(ViewIds.maintenance).setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.selectedTextSize)
        fragment.installTextView = fragment.view!!.findViewById<TextView>(ViewIds.maintenance)
        fragment.tabIndex = 2
        fragment.showFragment(fragment.maintenanceFragment)
    }
}
