/*
 * Fills the install order's overview screen from a list of per-category counts. The entries tagged
 * "gateway", "child" and "direct" feed the gateway, sub-device and connection-device rows. Any
 * value not found is shown as 0.
 */
package app.workorder.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.model.vo.OverviewInfoData
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDetailActivity
import app.resources.ViewIds

class InstallOrderOverviewObserver(
    private val activity: InstallOrderDetailActivity
) : Observer<List<OverviewInfoData>> {
    override fun onChanged(t: List<OverviewInfoData>?) {
        // singleOrNull gives null when no entry or more than one entry has the type, and also when
        // the list is null. For example, two "gateway" entries make every gateway count show 0
        // instead of throwing.
        val gateway = t?.singleOrNull { it.type == "gateway" }
        val child = t?.singleOrNull { it.type == "child" }
        val direct = t?.singleOrNull { it.type == "direct" }

        // The gateway rows show num, online, fault and undervoltage but no alarm count, unlike the
        // child and direct rows below.
        activity.findViewById<TextView>(ViewIds.tv_gateway_count).text = (gateway?.num ?: 0).toString()
        activity.findViewById<TextView>(ViewIds.tv_gateway_count_on_line).text = (gateway?.online ?: 0).toString()
        activity.findViewById<TextView>(ViewIds.tv_gateway_count_fault).text = (gateway?.fault ?: 0).toString()
        activity.findViewById<TextView>(ViewIds.tv_gateway_count_under_voltage).text = (gateway?.undervoltage ?: 0).toString()

        activity.findViewById<TextView>(ViewIds.tv_sub_device_count).text = (child?.num ?: 0).toString()
        activity.findViewById<TextView>(ViewIds.tv_sub_device_count_on_line).text = (child?.online ?: 0).toString()
        // The report row shows the entry's alarm count.
        activity.findViewById<TextView>(ViewIds.tv_sub_device_count_report).text = (child?.alarm ?: 0).toString()
        activity.findViewById<TextView>(ViewIds.tv_sub_device_count_fault).text = (child?.fault ?: 0).toString()
        activity.findViewById<TextView>(ViewIds.tv_sub_device_count_under_voltage).text = (child?.undervoltage ?: 0).toString()

        activity.findViewById<TextView>(ViewIds.tv_connection_device_count).text = (direct?.num ?: 0).toString()
        activity.findViewById<TextView>(ViewIds.tv_connection_device_count_on_line).text = (direct?.online ?: 0).toString()
        activity.findViewById<TextView>(ViewIds.tv_connection_device_count_report).text = (direct?.alarm ?: 0).toString()
        activity.findViewById<TextView>(ViewIds.tv_connection_device_count_fault).text = (direct?.fault ?: 0).toString()
        activity.findViewById<TextView>(ViewIds.tv_connection_device_count_under_voltage).text = (direct?.undervoltage ?: 0).toString()
    }
}
