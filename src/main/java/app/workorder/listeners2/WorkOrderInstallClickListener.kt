/*
 * Selects the install tab of the work order screen. The previous tab label shrinks to the normal
 * pixel size, the install label takes the selected size and becomes tabView, tabIndex becomes 0,
 * and the install child fragment is shown. tabView must be set before the first click.
 */
package app.workorder.listeners2

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderFragment

class WorkOrderInstallClickListener(private val fragment: WorkOrderFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.tabView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.normalTextSize)
        fragment.view!!.findViewById<TextView>(ViewIds.install).setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.selectedTextSize)
        fragment.tabView = fragment.view!!.findViewById<TextView>(ViewIds.install)
        fragment.tabIndex = 0
        fragment.showFragment(fragment.installFragment)
    }
}
