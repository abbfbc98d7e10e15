/*
 * Fills the device detail screen of an install order each time the observed ProjectDeviceInfoData
 * is emitted. Plain fields are copied straight into their TextViews, and up to three photos come
 * from the comma-separated installImg. Notifiers appear only while the order is not complete.
 * Optional rows (battery, signal, ICCID, activation info) are shown or hidden by whether their
 * value is zero or empty. The navigation icon gets a new MapNavigateClickListener bound to this
 * observer and the latest data.
 */
package app.workorder.listeners

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.common.util.formatDate
import app.common.util.setImgUrl
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.ProjectDeviceInfoData
import com.pelralia.siter.manager.model.vo.getSignal
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDeviceActivity

class DeviceInfoObserver(@JvmField val activity: InstallOrderDeviceActivity) : Observer<ProjectDeviceInfoData> {
    override fun onChanged(projectDeviceInfoData: ProjectDeviceInfoData) {
        activity.findViewById<TextView>(ViewIds.tv_device_number).text=  projectDeviceInfoData.code
        activity.findViewById<TextView>(ViewIds.tv_device_name).text=  projectDeviceInfoData.name
        // With "a.jpg,b.jpg", split gives two entries, so pic1 and pic2 are set and pic3 keeps
        // whatever it showed before.
        val strings = projectDeviceInfoData.installImg.split(",")
        // Indices past 2 match no branch, so any fourth or later photo is ignored.
        for (index in strings.indices) {
            when (index) {
                0 -> {
                    activity.findViewById<ImageView>(ViewIds.iv_device_pic1).setImgUrl(strings[0])
                }
                1 -> {
                    activity.findViewById<ImageView>(ViewIds.iv_device_pic2).setImgUrl(strings[1])
                }
                2 -> {
                    activity.findViewById<ImageView>(ViewIds.iv_device_pic3).setImgUrl(strings[2])
                }
            }
        }
        activity.findViewById<TextView>(ViewIds.tv_room_number).text=  projectDeviceInfoData.room
        // The parts are joined with no separator, going from country down to street address.
        activity.findViewById<TextView>(ViewIds.tv_install_address).text =
            projectDeviceInfoData.installCountry +projectDeviceInfoData.installProvince + projectDeviceInfoData.installCity +
                projectDeviceInfoData.installRegion +projectDeviceInfoData.installAddress
        activity.findViewById<TextView>(ViewIds.tv_address).text= projectDeviceInfoData.locationAddress

        // A missing "orderState" extra gives null, which never equals Complete's value, so the
        // notifiers are then shown.
        if (activity.intent.getStringExtra("orderState") != OrderState.Complete.value){
            // With an empty list, the notifier views keep their layout or earlier state.
            when (projectDeviceInfoData.notifier.size) {
                0 -> {
                }
                1 -> {
                    activity.findViewById<TextView>(ViewIds.tv_notifier1).text=projectDeviceInfoData.notifier[0]
                }
                // Rows here are only ever switched to VISIBLE, never back, so a later emission
                // with fewer notifiers leaves the earlier rows showing.
                2 -> {
                    activity.findViewById<TextView>(ViewIds.tv_notifier1).text=projectDeviceInfoData.notifier[0]
                    activity.findViewById<TextView>(ViewIds.tv_notifier2).text=projectDeviceInfoData.notifier[1]

                    activity.findViewById<TextView>(ViewIds.tv_notifier2_title).visibility=View.VISIBLE
                    activity.findViewById<TextView>(ViewIds.tv_notifier2).visibility=View.VISIBLE

                }
                // three or more notifiers: only the first three are shown
                else -> {
                    activity.findViewById<TextView>(ViewIds.tv_notifier1).text=projectDeviceInfoData.notifier[0]
                    activity.findViewById<TextView>(ViewIds.tv_notifier2).text=projectDeviceInfoData.notifier[1]
                    activity.findViewById<TextView>(ViewIds.tv_notifier3).text=projectDeviceInfoData.notifier[2]

                    activity.findViewById<TextView>(ViewIds.tv_notifier2_title).visibility=View.VISIBLE
                    activity.findViewById<TextView>(ViewIds.tv_notifier2).visibility=View.VISIBLE

                    activity.findViewById<TextView>(ViewIds.tv_notifier3_title).visibility=View.VISIBLE
                    activity.findViewById<TextView>(ViewIds.tv_notifier3).visibility=View.VISIBLE

                }
            }
        }


        // The listener is replaced on every emission, so navigation always uses the newest data.
        activity.findViewById<ImageView>(ViewIds.tv_navigation).setOnClickListener(MapNavigateClickListener(this, projectDeviceInfoData))

        activity.findViewById<TextView>(ViewIds.tv_remark).text= projectDeviceInfoData.installRemark
        activity.findViewById<TextView>(ViewIds.tv_product_model).text= projectDeviceInfoData.modelName

        // Only the exact value "Y" shows yes; any other value, "N" included, shows no.
        activity.findViewById<TextView>(ViewIds.tv_is_support_network).text= if (projectDeviceInfoData.iot =="Y") activity.resources.getString(R.string.yes) else activity.resources.getString(R.string.no)

        // The pattern gives a dot-separated date followed by 24-hour time with seconds.
        activity.findViewById<TextView>(ViewIds.tv_time_of_add).text=  projectDeviceInfoData.installTime.formatDate("yyyy.MM.dd HH:mm:ss")

        activity.findViewById<TextView>(ViewIds.tv_last_communication).text=  projectDeviceInfoData.lastCommunicationTime.formatDate("yyyy.MM.dd HH:mm:ss")

        // Zero counts as no reading, so the row is hidden; 85 would show as "85%".
        if (projectDeviceInfoData.batteryPower != 0) {
            activity.findViewById<TextView>(ViewIds.tv_battery_title).visibility = View.VISIBLE
            activity.findViewById<TextView>(ViewIds.tv_battery).visibility = View.VISIBLE
            activity.findViewById<TextView>(ViewIds.tv_battery).text = projectDeviceInfoData.batteryPower.toString() + "%"
        } else {
            activity.findViewById<TextView>(ViewIds.tv_battery_title).visibility = View.GONE
            activity.findViewById<TextView>(ViewIds.tv_battery).visibility = View.GONE
        }
        // The icon comes from getSignal, which combines the strength with the online status.
        if (projectDeviceInfoData.signalStrength != 0) {
            activity.findViewById<TextView>(ViewIds.tv_signal_title).visibility = View.VISIBLE
            activity.findViewById<ImageView>(ViewIds.tv_signal).visibility = View.VISIBLE
            activity.findViewById<ImageView>(ViewIds.tv_signal).setImageResource(getSignal(projectDeviceInfoData.signalStrength,
            projectDeviceInfoData.onlineStatus))
        } else {
            activity.findViewById<TextView>(ViewIds.tv_signal_title).visibility = View.GONE
            activity.findViewById<ImageView>(ViewIds.tv_signal).visibility = View.GONE
        }
        if (projectDeviceInfoData.iccid.isNotEmpty()) {
            activity.findViewById<TextView>(ViewIds.tv_iccid_title).visibility = View.VISIBLE
            activity.findViewById<TextView>(ViewIds.tv_iccid).visibility = View.VISIBLE
            activity.findViewById<TextView>(ViewIds.tv_iccid).text = projectDeviceInfoData.iccid
        } else {
            activity.findViewById<TextView>(ViewIds.tv_iccid_title).visibility = View.GONE
            activity.findViewById<TextView>(ViewIds.tv_iccid).visibility = View.GONE
        }

        // This row is only ever made visible, so once shown it stays up even if a later emission
        // has empty activeInfo. The text is the registration-failed string formatted with
        // activeInfo.
        if (projectDeviceInfoData.activeInfo.isNotEmpty()){
            activity.findViewById<TextView>(ViewIds.tv_activeInfo).visibility = View.VISIBLE
            activity.findViewById<TextView>(ViewIds.tv_activeInfo).text = String.format(activity.getString(R.string.device_registration_failed),projectDeviceInfoData.activeInfo)
        }

        // Info is set on every emission, whether or not it is empty.
        activity.findViewById<TextView>(ViewIds.tv_info).text= projectDeviceInfoData.info

    }

}
