/*
 * Shows device counts on the basic-info fragment, grouped by type. The observed list is searched
 * for one entry each of type gateway, child and direct. The num, online, alarm, fault and
 * undervoltage fields of each entry fill the matching text views. Gateways show no alarm count.
 */
package app.workorder.install.service

import android.widget.TextView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.OverviewInfoData
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallBasicInfoFragment

class OverviewCountObserver(val fragment: InstallBasicInfoFragment) : Observer<List<OverviewInfoData>> {
    /**
     * A null list leaves all three entries null, so every count shows as 0.
     */
    override fun onChanged(devices: List<OverviewInfoData>?) {
        // A type counts only when it appears exactly once; otherwise its counts show as zero.
        val gateways = devices?.singleOrNull { it.type == "gateway" }
        // For example, two entries of type child make singleOrNull return null, so all five
        // sub-device counts show 0 rather than either entry's values.
        val subDevices = devices?.singleOrNull { it.type == "child" }
        val connectionDevices = devices?.singleOrNull { it.type == "direct" }

        // A missing entry yields null through ?. and the elvis operator turns it into 0, so the
        // view shows "0"; an entry with num 12 shows "12".
        fragment.view!!.findViewById<TextView>(ViewIds.tv_gateway_count).text = (gateways?.num
                ?: 0).toString()
        fragment.view!!.findViewById<TextView>(ViewIds.tv_gateway_count_on_line).text = (gateways?.online
                ?: 0).toString()
        fragment.view!!.findViewById<TextView>(ViewIds.tv_gateway_count_fault).text = (gateways?.fault
                ?: 0).toString()
        fragment.view!!.findViewById<TextView>(ViewIds.tv_gateway_count_under_voltage).text = (gateways?.undervoltage
                ?: 0).toString()

        fragment.view!!.findViewById<TextView>(ViewIds.tv_sub_device_count).text = (subDevices?.num
                ?: 0).toString()
        fragment.view!!.findViewById<TextView>(ViewIds.tv_sub_device_count_on_line).text = (subDevices?.online
                ?: 0).toString()
        fragment.view!!.findViewById<TextView>(ViewIds.tv_sub_device_count_report).text = (subDevices?.alarm
                ?: 0).toString()
        fragment.view!!.findViewById<TextView>(ViewIds.tv_sub_device_count_fault).text = (subDevices?.fault
                ?: 0).toString()
        fragment.view!!.findViewById<TextView>(ViewIds.tv_sub_device_count_under_voltage).text = (subDevices?.undervoltage
                ?: 0).toString()

        // Direct-connection devices show the same five counts as sub-devices.
        fragment.view!!.findViewById<TextView>(ViewIds.tv_connection_device_count).text = (connectionDevices?.num
                ?: 0).toString()
        fragment.view!!.findViewById<TextView>(ViewIds.tv_connection_device_count_on_line).text = (connectionDevices?.online
                ?: 0).toString()
        fragment.view!!.findViewById<TextView>(ViewIds.tv_connection_device_count_report).text = (connectionDevices?.alarm
                ?: 0).toString()
        fragment.view!!.findViewById<TextView>(ViewIds.tv_connection_device_count_fault).text = (connectionDevices?.fault
                ?: 0).toString()
        fragment.view!!.findViewById<TextView>(ViewIds.tv_connection_device_count_under_voltage).text = (connectionDevices?.undervoltage
                ?: 0).toString()
    }
}
