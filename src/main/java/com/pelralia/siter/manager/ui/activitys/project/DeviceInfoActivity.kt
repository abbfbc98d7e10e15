/*
 * Fills a device detail screen from a ProjectDeviceInfoData and two contact lists, for subclasses
 * that supply a view model and a DeviceType. initView sets the title, shows the gateway row for
 * gateway and sensor devices but not terminals, and attaches QR code, repair and map click
 * listeners that each receive this activity. showDeviceInfo stores the data in deviceInfo and
 * writes every field, hiding optional rows whose value is zero or empty. showBindUsers and
 * showReportNotifiers each turn a list into newline-separated text.
 */
package com.pelralia.siter.manager.ui.activitys.project

import android.view.View
import app.common.util.formatDate
import app.common.util.getColor2
import app.common.util.setImgUrl
import app.common.util.splitToList
import app.ui.project.listeners.DeviceInfoMapClickListener
import app.ui.project.listeners.DeviceInfoQRCodeClickListener
import app.ui.project.listeners.DeviceInfoRepairClickListener
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.vo.DeviceBindNotifierData
import com.pelralia.siter.manager.model.vo.DeviceBindUserData
import com.pelralia.siter.manager.model.vo.ProjectDeviceInfoData
import com.pelralia.siter.manager.model.vo.fullInstallAddress
import com.pelralia.siter.manager.model.vo.getSignal
import com.pelralia.siter.manager.model.vo.getTextColor
import com.pelralia.siter.manager.ui.activitys.AbstractActivity
import kotlinx.android.synthetic.main.activity_project_device_detail.*

abstract class DeviceInfoActivity<VM : AbstractDIViewModel>(val deviceType: DeviceType) :
    AbstractActivity<VM>() {

    // Holds the data from the latest showDeviceInfo call and stays null until that first call.
    var deviceInfo: ProjectDeviceInfoData? = null

    // Every optional row gets an explicit visibility in both branches, so a second call with
    // different data fully replaces the state left by the first.
    fun showDeviceInfo(deviceInfo: ProjectDeviceInfoData?) {
        this.deviceInfo = deviceInfo

        tv_device_number.text = deviceInfo?.code ?: ""
        tv_device_series.text = deviceInfo?.seriesName ?: ""
        tv_device_type.text = deviceInfo?.modelName ?: ""
        tv_is_support_network.text = toYesNoText(deviceInfo?.iot)

        // The three pictures are hidden first so that unused slots stay hidden. Two URLs show pic1
        // and pic2 and leave pic3 hidden, and any URL past the third is ignored. INVISIBLE keeps
        // their layout space.
        iv_device_pic1.visibility = View.INVISIBLE
        iv_device_pic2.visibility = View.INVISIBLE
        iv_device_pic3.visibility = View.INVISIBLE

        deviceInfo?.installImg.splitToList()?.forEachIndexed { index, s ->
            if (index == 0) {
                iv_device_pic1.visibility = View.VISIBLE
                iv_device_pic1.setImgUrl(s)
            } else if (index == 1) {
                iv_device_pic2.visibility = View.VISIBLE
                iv_device_pic2.setImgUrl(s)
            } else if (index == 2) {
                iv_device_pic3.visibility = View.VISIBLE
                iv_device_pic3.setImgUrl(s)
            }
        }
        // An install time of exactly 0 hides the row. Any other value is formatted as
        // year.month.day hour:minute:second.
        if (deviceInfo?.installTime == 0L) {
            tv_install_time_title.visibility = View.GONE
            tv_install_time.visibility = View.GONE
        } else {
            tv_install_time_title.visibility = View.VISIBLE
            tv_install_time.visibility = View.VISIBLE
            tv_install_time.text =
                deviceInfo?.installTime?.formatDate("yyyy.MM.dd HH:mm:ss")
        }
        // A battery value of 0 hides the row. Otherwise a percent sign is appended, so 85 shows as
        // "85%".
        if (deviceInfo?.batteryPower == 0) {
            tv_battery_title.visibility = View.GONE
            tv_battery.visibility = View.GONE
        } else {
            tv_battery_title.visibility = View.VISIBLE
            tv_battery.visibility = View.VISIBLE
            tv_battery.text = "${deviceInfo?.batteryPower}%"
        }
        if (deviceInfo?.signalStrength == 0) {
            tv_signal_title.visibility = View.GONE
            tv_signal.visibility = View.GONE
        } else {
            tv_signal_title.visibility = View.VISIBLE
            tv_signal.visibility = View.VISIBLE
            // The icon comes from getSignal, which uses both the signal strength and the online
            // status.
            tv_signal.setImageResource(getSignal(deviceInfo!!.signalStrength, deviceInfo!!.onlineStatus))
        }

        // The ICCID row appears only when the string has at least one character.
        if (deviceInfo!!.iccid.isNotEmpty()) {
            tv_iccid_title.visibility = View.VISIBLE
            tv_iccid.visibility = View.VISIBLE
            tv_iccid.text = deviceInfo?.iccid
        } else {
            tv_iccid_title.visibility = View.GONE
            tv_iccid.visibility = View.GONE
        }

        tv_device_state.text = deviceInfo?.stateName ?: ""
        tv_device_state.setTextColor(
            getColor2(
                deviceInfo?.state?.getTextColor()!!
            )
        )

        tv_state_info.text = deviceInfo?.info ?: ""
        tv_deal_with_device.text = deviceInfo?.orderInfo ?: ""
        tv_device_fault.text = deviceInfo?.faultContent ?: ""

        // Visibility is decided from the text just set, so a null faultContent, which becomes "",
        // hides the fault line.
        if (tv_device_fault.text.isNotEmpty()) {
            tv_device_fault.visibility = View.VISIBLE
        } else {
            tv_device_fault.visibility = View.GONE
        }

        tv_is_line.setTextColor(getColor2(deviceInfo?.onlineStatus?.getTextColor()!!))

        tv_is_line.text =
            deviceInfo?.onlineStatusName ?: ""

        tv_address.text = deviceInfo?.fullInstallAddress ?: ""
        tv_room.text = deviceInfo?.room ?: ""
        tv_location_address.text = deviceInfo?.locationAddress ?: ""

        // Uses the same date pattern as the install time and falls back to blank when no time is
        // present.
        tv_last_communication.text =
            deviceInfo?.lastCommunicationTime?.formatDate("yyyy.MM.dd HH:mm:ss")
                ?: ""
        tv_gateway.text = deviceInfo?.gatewayName ?: ""

        //门状态
        if (deviceInfo!!.product) {
            // The door state row is visible only when the product flag is true, but its text is
            // still set below in every case.
            tv_door_state_title.visibility = View.VISIBLE
            tv_door_state.visibility = View.VISIBLE
        } else {
            tv_door_state_title.visibility = View.GONE
            tv_door_state.visibility = View.GONE
        }
        tv_door_state.text = deviceInfo!!.openStateName

        if (deviceInfo!!.activeInfo.isNotEmpty()) {
            tv_activeInfo.visibility = View.VISIBLE
            // activeInfo is inserted into the device_registration_failed format string.
            tv_activeInfo.text =
                String.format(getString(R.string.device_registration_failed), deviceInfo!!.activeInfo)
        } else {
            tv_activeInfo.visibility = View.GONE
        }
    }

    // A null or empty list gives blank text. Otherwise each entry becomes "userName phone" and
    // entries are joined by newlines, so two users A/1 and B/2 give "A 1\nB 2".
    fun showBindUsers(list: List<DeviceBindUserData>?) {
        // One "name phone" entry per line
        tv_binded_user.text = list?.let { users ->
            if (users.isEmpty()) "" else users.map {
                "${it.userName} ${it.phone}"
            }.reduce { acc, s -> if (acc.isEmpty()) s else acc + "\n" + s }
        } ?: ""
    }

    // Only the exact string "Y" maps to yes. Any other non-null value, such as "y" or "N", maps to
    // no, and null gives "".
    fun toYesNoText(s: String?): String {
        return s?.let {
            if (it == "Y") getString(R.string.yes) else getString(R.string.no)
        } ?: ""
    }

    // Uses the same joining rule as showBindUsers, but takes each notifier's name field instead of
    // userName.
    fun showReportNotifiers(list: List<DeviceBindNotifierData>?) {
        // One "name phone" entry per line
        tv_report_notifier.text = list?.let { notifiers ->
            if (notifiers.isEmpty()) "" else notifiers.map {
                "${it.name} ${it.phone}"
            }.reduce { acc, s -> if (acc.isEmpty()) s else acc + "\n" + s }
        } ?: ""
    }


    override fun getLayoutResId(): Int {
        return R.layout.activity_project_device_detail
    }

    override fun initView() {
        super.initView()
        title_toolbar.setText(R.string.device_info)

        // The when is exhaustive over the sealed DeviceType, so adding a new subtype forces a new
        // branch here.
        cl_gateway.visibility = when (deviceType) {
            DeviceType.GatewayType -> {
                View.VISIBLE
            }
            DeviceType.TerminalType -> {
                View.GONE
            }
            DeviceType.SensorType -> {
                View.VISIBLE
            }
        }

        // Each listener is built with this activity.
        tv_create_QRcode.setOnClickListener(DeviceInfoQRCodeClickListener(this))
        tv_create_repair_workorder.setOnClickListener(DeviceInfoRepairClickListener(this))
        tv_navigation.setOnClickListener(DeviceInfoMapClickListener(this))
    }

    // A fixed set of three singleton kinds that subclasses pass through the constructor to pick
    // which rows appear.
    sealed class DeviceType {
        object GatewayType : DeviceType()
        object SensorType : DeviceType()
        object TerminalType : DeviceType()
    }
}
