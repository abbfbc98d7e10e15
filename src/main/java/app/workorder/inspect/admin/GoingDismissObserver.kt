/*
 * Dismisses the fragment's current dialog when true is emitted; false, or no dialog held, changes
 * nothing.
 */
package app.workorder.inspect.admin

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectGoingAdminFragment

class GoingDismissObserver(private val fragment:InspectGoingAdminFragment) :Observer<Boolean>{
    override fun onChanged(t: Boolean?) {
        if (t!!) {
            fragment.dialog?.dismiss()
        }
    }
}
