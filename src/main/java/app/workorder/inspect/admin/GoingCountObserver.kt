/*
 * Passes each emitted Int to the going list adapter's removeItem, so the list drops that entry.
 */
package app.workorder.inspect.admin

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectGoingAdminFragment

class GoingCountObserver(private val fragment:InspectGoingAdminFragment) :Observer<Int>{
    override fun onChanged(t: Int?) {
        fragment.adapter.removeItem(t!!)
    }
}
