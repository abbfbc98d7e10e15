/*
 * Fills the gateway basic-info screen from one ProjectGatewayInfoData value and looks up every
 * view through requireView() each time. A null value still runs every step: the counts show "0",
 * the text fields show empty strings and both times are formatted from 0L. The project name comes
 * from the host activity's intent, not from the data. The images and the activation message are
 * only set when data is present, so views set by an earlier value stay as they were.
 */
package app.workorder.install.service

import android.view.View
import androidx.lifecycle.Observer
import app.common.util.formatDate
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.ProjectGatewayInfoData
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallGatewayBasicInfoFragment
import app.common.util.setImgUrl
import android.widget.ImageView
import android.widget.TextView

class GatewayInfoObserver(private val gatewayBasicInfoFragment: InstallGatewayBasicInfoFragment) :
    Observer<ProjectGatewayInfoData?> {
    override fun onChanged(it: ProjectGatewayInfoData?) {
        // requireView() throws IllegalStateException when the fragment's view is gone.
        gatewayBasicInfoFragment.requireView().findViewById<TextView>(R.id.tv_sub_device_count)
            .text = it?.subDeviceCount?.toString() ?: "0"
        gatewayBasicInfoFragment.requireView().findViewById<TextView>(R.id.tv_sub_device_count_on_line)
            .text = it?.onlineCount?.toString() ?: "0"
        gatewayBasicInfoFragment.requireView().findViewById<TextView>(R.id.tv_sub_device_count_fault)
            .text = it?.faultCount?.toString() ?: "0"
        gatewayBasicInfoFragment.requireView().findViewById<TextView>(R.id.tv_sub_device_count_report)
            .text = it?.reportCount?.toString() ?: "0"
        gatewayBasicInfoFragment.requireView()
            .findViewById<TextView>(R.id.tv_sub_device_count_under_voltage).text =
            it?.underVoltageCount?.toString() ?: "0"
        // activity!! throws if the fragment is detached, and a missing projectName extra sets null
        // text.
        gatewayBasicInfoFragment.requireView()
            .findViewById<TextView>(R.id.tv_subordinate_to_the_project).text =
            (gatewayBasicInfoFragment.activity!!.intent.getStringExtra("projectName"))
        gatewayBasicInfoFragment.requireView().findViewById<TextView>(R.id.tv_gateway_number).text =
            (it?.code ?: "")
        gatewayBasicInfoFragment.requireView().findViewById<TextView>(R.id.tv_gateway_name).text =
            (it?.name ?: "")
        gatewayBasicInfoFragment.requireView().findViewById<TextView>(R.id.tv_gateway_type).text =
            (it?.modelName ?: "")

        // installImg holds comma-separated entries: the first three go to iv_device_pic1 to
        // iv_device_pic3 in order and later entries are ignored. With fewer entries, the remaining
        // image views are not touched, so "a,b" fills only pic1 and pic2.
        val installImg = it?.installImg
        if (installImg != null) {
            val installImgPicData: List<String> = installImg.split(",")
            for (i in installImgPicData.indices) {
                when (i) {
                    0 -> 
                        gatewayBasicInfoFragment.requireView()
                            .findViewById<ImageView>(R.id.iv_device_pic1).setImgUrl(installImgPicData[0])
                    1 -> 
                        gatewayBasicInfoFragment.requireView()
                            .findViewById<ImageView>(R.id.iv_device_pic2).setImgUrl(installImgPicData[1])
                    2 -> 
                        gatewayBasicInfoFragment.requireView()
                            .findViewById<ImageView>(R.id.iv_device_pic3).setImgUrl(installImgPicData[2])

                }
            }
        }
        // Both timestamps use the pattern yyyy.MM dd HH:mm:ss, and a null time is passed as 0L.
        gatewayBasicInfoFragment.requireView().findViewById<TextView>(R.id.tv_time_of_add).text =
            ((it?.installTime ?: 0L).formatDate("yyyy.MM dd HH:mm:ss"))
        gatewayBasicInfoFragment.requireView().findViewById<TextView>(R.id.tv_last_communication).text =
            ((it?.lastCommunicationTime ?: 0L).formatDate("yyyy.MM dd HH:mm:ss"))
        gatewayBasicInfoFragment.requireView().findViewById<TextView>(R.id.tv_location_address).text =
            (it?.locationAddress ?: "")
        // The five address parts are joined with no separator, in the order country, province,
        // city, region, address.
        gatewayBasicInfoFragment.requireView().findViewById<TextView>(R.id.tv_install_address).text =
            (if (it == null) "" else (it.installCountry) + (it.installProvince)
                    + (it.installCity) + (it.installRegion) + (it.installAddress))
        gatewayBasicInfoFragment.requireView().findViewById<TextView>(R.id.tv_remark).text =
            (it?.installRemark ?: "")

        // tv_activeInfo is shown only when activeInfo is non-empty, with that text placed into the
        // device_registration_failed format string; otherwise its visibility and text are left
        // unchanged.
        if (it != null && it.activeInfo.isNotEmpty()) {
            gatewayBasicInfoFragment.requireView()
                .findViewById<TextView>(R.id.tv_activeInfo).visibility =
                View.VISIBLE
            gatewayBasicInfoFragment.requireView()
                .findViewById<TextView>(R.id.tv_activeInfo).text =
                gatewayBasicInfoFragment.getString(R.string.device_registration_failed).format(it.activeInfo)
        }

    }

}
