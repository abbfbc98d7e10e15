/*
 * Selects the install tab of the new work order screen. Whatever label installTextView holds,
 * which is the current selection on any tab, drops to the small pixel size. The install label then
 * takes the selected size and replaces it, tabIndex becomes 0, and the install child fragment is
 * shown.
 */
package app.workorder.listeners2

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderNewFragment

class WorkOrderNewInstallClickListener(private val fragment: WorkOrderNewFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.installTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.smallTextSize)
        fragment.view!!.findViewById<TextView>(ViewIds.install).setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.selectedTextSize)
        fragment.installTextView = fragment.view!!.findViewById<TextView>(ViewIds.install)
        fragment.tabIndex = 0
        fragment.showFragment(fragment.installFragment)
    }
}
