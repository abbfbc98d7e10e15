/*
 * Turns each emitted list of device-bound notifiers into adapter rows: it toggles the empty-state
 * view, wraps every entry as a NotifierItem holding name, phone and the original record, then
 * replaces the adapter's list and redraws it.
 */
package app.ui.project.listeners

import android.view.View
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.adapter.ProjectNotifierAdapter
import com.pelralia.siter.manager.model.vo.DeviceBindNotifierData
import com.pelralia.siter.manager.ui.activitys.project.ProjectNotifierListActivity

class DeviceBindNotifierListObserver(val activity: ProjectNotifierListActivity) :
    Observer<List<DeviceBindNotifierData>> {

    override fun onChanged(t: List<DeviceBindNotifierData>) {
        // An empty list shows no_data and any entries hide it.
        activity.findViewById<View>(ViewIds.no_data).visibility = if (t.size > 0) View.GONE else View.VISIBLE
        val temp = t.map {
            ProjectNotifierAdapter.NotifierItem(it.name, it.phone, it)
        }
        activity.adapter.dataList = temp.toMutableList()
        activity.adapter.notifyDataSetChanged()
    }

}
