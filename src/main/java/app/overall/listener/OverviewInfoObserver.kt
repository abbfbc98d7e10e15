/*
 * Fills the overview panel from three summary records: index 0 feeds the gateway block, index 1
 * the sub-device block and index 2 the connection-device block. Each block shows its counts as
 * text and drives a CircleView whose progress is the online count and whose maximum is the total.
 * A list shorter than three is ignored, so the previous values stay on screen. Every write looks
 * the view up again through requireView, so data must only arrive while the fragment has a view.
 */
package app.overall.listener

import android.widget.TextView
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OverviewInfoData
import com.pelralia.siter.manager.ui.fragments.overall.OverallOverallFragment
import com.pelralia.siter.manager.widget.CircleView
import app.resources.ViewIds

/**
 * 概览信息观察者
 */
class OverviewInfoObserver (
    private val fragment: OverallOverallFragment
) : Observer<MutableList<OverviewInfoData>> {

    override fun onChanged(list: MutableList<OverviewInfoData>) {
        // Guards the fixed indexes below, which would throw on a shorter list; elements past index
        // 2 are never read.
        if (list.size >= 3) {
            // Counts are shown through toString, so zero appears as "0" instead of being hidden.
            fragment.requireView().findViewById<TextView>(ViewIds.tv_gateway_online).text = list[0].online.toString()
            fragment.requireView().findViewById<TextView>(ViewIds.tv_gateway_offline).text = list[0].offline.toString()
            fragment.requireView().findViewById<TextView>(ViewIds.tv_gateway_fault).text = list[0].fault.toString()
            fragment.requireView().findViewById<TextView>(ViewIds.tv_gateway_under_voltage).text = list[0].undervoltage.toString()
            // Progress is set before the maximum; for online 7 and num 10 the ring gets progress 7
            // and maximum 10.
            fragment.requireView().findViewById<CircleView>(ViewIds.circle_gateway).setProgress(list[0].online)
            fragment.requireView().findViewById<CircleView>(ViewIds.circle_gateway).setMax(list[0].num)
            fragment.requireView().findViewById<TextView>(ViewIds.tv_gateway_count).text = list[0].num.toString()

            // The gateway block has no alarm field, while the sub-device and connection-device
            // blocks also show an alarm count.
            fragment.requireView().findViewById<TextView>(ViewIds.tv_sub_device_online).text = list[1].online.toString()
            fragment.requireView().findViewById<TextView>(ViewIds.tv_sub_device_offline).text = list[1].offline.toString()
            fragment.requireView().findViewById<TextView>(ViewIds.tv_sub_device_fault).text = list[1].fault.toString()
            fragment.requireView().findViewById<TextView>(ViewIds.tv_sub_device_report).text = list[1].alarm.toString()
            fragment.requireView().findViewById<TextView>(ViewIds.tv_sub_device_under_voltage).text = list[1].undervoltage.toString()
            fragment.requireView().findViewById<CircleView>(ViewIds.circle_sub_device).setProgress(list[1].online)
            fragment.requireView().findViewById<CircleView>(ViewIds.circle_sub_device).setMax(list[1].num)
            fragment.requireView().findViewById<TextView>(ViewIds.tv_sub_device_count).text = list[1].num.toString()

            // Same layout as the sub-device block, fed from the third record.
            fragment.requireView().findViewById<TextView>(ViewIds.tv_connection_device_online).text = list[2].online.toString()
            fragment.requireView().findViewById<TextView>(ViewIds.tv_connection_device_offline).text = list[2].offline.toString()
            fragment.requireView().findViewById<TextView>(ViewIds.tv_connection_device_fault).text = list[2].fault.toString()
            fragment.requireView().findViewById<TextView>(ViewIds.tv_connection_device_report).text = list[2].alarm.toString()
            fragment.requireView().findViewById<TextView>(ViewIds.tv_connection_device_under_voltage).text = list[2].undervoltage.toString()
            fragment.requireView().findViewById<CircleView>(ViewIds.circle_connection_device).setProgress(list[2].online)
            fragment.requireView().findViewById<CircleView>(ViewIds.circle_connection_device).setMax(list[2].num)
            fragment.requireView().findViewById<TextView>(ViewIds.tv_connection_device_count).text = list[2].num.toString()

            // Ring background: a total of zero or less gives gray, so num 0 turns gray while num 5
            // keeps the normal background color.
            fragment.requireView().findViewById<CircleView>(ViewIds.circle_gateway).setProgressBackgroundColor(
                if (list[0].num <= 0){
                    fragment.resources.getColor(R.color.gray,null)
                } else {
                    fragment.resources.getColor(R.color.colorBackgound,null)
                }
            )
            fragment.requireView().findViewById<CircleView>(ViewIds.circle_sub_device).setProgressBackgroundColor(
                if (list[1].num <= 0){
                    fragment.resources.getColor(R.color.gray,null)
                } else {
                    fragment.resources.getColor(R.color.colorBackgound,null)
                }
            )
            fragment.requireView().findViewById<CircleView>(ViewIds.circle_connection_device).setProgressBackgroundColor(
                if (list[2].num <= 0){
                    fragment.resources.getColor(R.color.gray,null)
                } else {
                    fragment.resources.getColor(R.color.colorBackgound,null)
                }
            )
        }
    }
}
