/*
 * Shows device counts for three categories whenever the overview list changes. Each entry is
 * matched by its type string: "gateway" fills the gateway row, "child" the sub-device row and
 * "direct" the connection-device row. Each view in a row gets one of that entry's numbers as text,
 * and 0 is shown for anything missing.
 */
package app.workorder.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.OverviewInfoData
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderEvaluateActivity

class GatewayOverviewObserver(
    private val activity: InstallOrderEvaluateActivity,
) : Observer<List<OverviewInfoData>> {
    override fun onChanged(t: List<OverviewInfoData>?) {
        // singleOrNull gives null when no entry has the type, when more than one does, or when the
        // list itself is null. In each of these cases every count in that row shows 0.
        val gatewayData = t?.singleOrNull { it.type == "gateway" }
        val subDeviceData = t?.singleOrNull { it.type == "child" }
        val connectionDeviceData = t?.singleOrNull { it.type == "direct" }

        activity.findViewById<TextView>(ViewIds.tv_gateway_count).text =
            (gatewayData?.num ?: 0).toString()
        activity.findViewById<TextView>(ViewIds.tv_gateway_count_on_line).text =
            (gatewayData?.online ?: 0).toString()
        activity.findViewById<TextView>(ViewIds.tv_gateway_count_fault).text =
            (gatewayData?.fault ?: 0).toString()
        activity.findViewById<TextView>(ViewIds.tv_gateway_count_under_voltage).text =
            (gatewayData?.undervoltage ?: 0).toString()

        activity.findViewById<TextView>(ViewIds.tv_sub_device_count).text =
            (subDeviceData?.num ?: 0).toString()
        activity.findViewById<TextView>(ViewIds.tv_sub_device_count_on_line).text =
            (subDeviceData?.online ?: 0).toString()
        // The sub-device and connection rows also show the alarm count in their report view. The
        // gateway row has no such view.
        activity.findViewById<TextView>(ViewIds.tv_sub_device_count_report).text =
            (subDeviceData?.alarm ?: 0).toString()
        activity.findViewById<TextView>(ViewIds.tv_sub_device_count_fault).text =
            (subDeviceData?.fault ?: 0).toString()
        activity.findViewById<TextView>(ViewIds.tv_sub_device_count_under_voltage).text =
            (subDeviceData?.undervoltage ?: 0).toString()

        activity.findViewById<TextView>(ViewIds.tv_connection_device_count).text =
            (connectionDeviceData?.num ?: 0).toString()
        activity.findViewById<TextView>(ViewIds.tv_connection_device_count_on_line).text =
            (connectionDeviceData?.online ?: 0).toString()
        activity.findViewById<TextView>(ViewIds.tv_connection_device_count_report).text =
            (connectionDeviceData?.alarm ?: 0).toString()
        activity.findViewById<TextView>(ViewIds.tv_connection_device_count_fault).text =
            (connectionDeviceData?.fault ?: 0).toString()
        activity.findViewById<TextView>(ViewIds.tv_connection_device_count_under_voltage).text =
            (connectionDeviceData?.undervoltage ?: 0).toString()
    }
}
