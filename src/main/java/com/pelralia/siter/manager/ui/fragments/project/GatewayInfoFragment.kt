/*
 * Shows a gateway's basic information with pull-to-refresh. newInstance stores the gateway and
 * project ids as arguments, and onCreate reads them back. initView wires the listeners and binds
 * null to show defaults. The first resume starts a load through the view model, and the result
 * observed in startObserve reaches bindGatewayInfo through GatewayInfoObserver. bindGatewayInfo
 * caches the data, fills the text, pictures and colours, and may fill in projectId. onVisible
 * clears the refresh spinner.
 */
package com.pelralia.siter.manager.ui.fragments.project

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ViewIds
import app.project.listeners.GatewayInfoMapClickListener
import app.project.listeners.GatewayInfoObserver
import app.project.listeners.GatewayRefreshListener
import app.project.listeners.GatewayRepairClickListener
import app.common.util.formatDate
import app.common.util.getColor2
import app.common.util.setImgUrl
import app.common.util.splitToList
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.ProjectGatewayInfoData
import com.pelralia.siter.manager.model.vo.fullInstallAddress
import com.pelralia.siter.manager.model.vo.fullLocationAddress
import com.pelralia.siter.manager.model.vo.getTextColor
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.project.vm.GatewayInfoFragmentViewModel

class GatewayInfoFragment : AbstractFragment<GatewayInfoFragmentViewModel>() {

    /**
     * Set in onCreate before the view exists. bindGatewayInfo reads projectId, so onCreate must
     * run before the first bind.
     */
    private lateinit var projectId: String
    private lateinit var gatewayId: String

    companion object {
        /**
         * These keys must match those read in onCreate. An empty projectId is later taken from the
         * loaded data.
         */
        fun newInstance(gatewayId: String, projectId: String): GatewayInfoFragment {
            val args = bundleOf(
                "_gatewayId" to gatewayId,
                "_projectId" to projectId
            )
            val fragment = GatewayInfoFragment()
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Holds the last value passed to bindGatewayInfo. It is null before the first bind and after
     * initView binds null.
     */
    private var gatewayInfo: ProjectGatewayInfoData? = null

    fun getGatewayInfo(): ProjectGatewayInfoData? = gatewayInfo

    /**
     * 绑定网关信息
     */
    fun bindGatewayInfo(gatewayInfo: ProjectGatewayInfoData?) {
        // With null, as passed from initView, counts show "0", texts are empty, colours are grey,
        // and the pictures, fault line and registration message are hidden.
        this.gatewayInfo = gatewayInfo

        // Each count falls back to "0" when the data or the count is null. For example,
        // onlineCount 5 shows "5".
        requireView().findViewById<TextView>(ViewIds.tv_sub_device_count).text =
            gatewayInfo?.subDeviceCount?.toString()
                ?: "0"

        requireView().findViewById<TextView>(ViewIds.tv_sub_device_count_on_line).text =
            gatewayInfo?.onlineCount?.toString()
                ?: "0"

        requireView().findViewById<TextView>(ViewIds.tv_sub_device_count_report).text =
            gatewayInfo?.reportCount?.toString()
                ?: "0"

        requireView().findViewById<TextView>(ViewIds.tv_sub_device_count_fault).text =
            gatewayInfo?.faultCount?.toString()
                ?: "0"

        requireView().findViewById<TextView>(ViewIds.tv_sub_device_count_under_voltage).text =
            gatewayInfo?.underVoltageCount?.toString()
                ?: "0"

        // Fills projectId only when the arguments gave none, so an id from newInstance is never
        // overwritten by loaded data.
        if (projectId.isEmpty()) {
            projectId = gatewayInfo?.projectId ?: ""
        }

        requireView().findViewById<TextView>(ViewIds.tv_gateway_code).text =
            gatewayInfo?.code
                ?: ""
        requireView().findViewById<TextView>(ViewIds.tv_gateway_name).text =
            gatewayInfo?.name
                ?: ""
        requireView().findViewById<TextView>(ViewIds.tv_gateway_type).text =
            gatewayInfo?.modelName
                ?: ""

        // The IP address, port and their titles are hidden whatever the data holds.
        requireView().findViewById<TextView>(ViewIds.tv_IP_address).isVisible = false
        requireView().findViewById<TextView>(ViewIds.tv_port).isVisible = false

        requireView().findViewById<TextView>(ViewIds.tv_IP_address_title).isVisible = false
        requireView().findViewById<TextView>(ViewIds.tv_port_title).isVisible = false

        requireView().findViewById<TextView>(ViewIds.tv_electric_source).text =
            gatewayInfo?.mainPowerName
                ?: ""
        // All three pictures start invisible, keeping their space. Only the indices 0 to 2 from
        // splitToList are shown: two URLs show pic1 and pic2, and any URL beyond the third is
        // ignored.
        requireView().findViewById<ImageView>(ViewIds.iv_device_pic1).isInvisible = true
        requireView().findViewById<ImageView>(ViewIds.iv_device_pic2).isInvisible = true
        requireView().findViewById<ImageView>(ViewIds.iv_device_pic3).isInvisible = true
        gatewayInfo?.installImg.splitToList()?.forEachIndexed { index, url ->
            when (index) {
                0 -> {
                    requireView().findViewById<ImageView>(ViewIds.iv_device_pic1).isVisible = true
                    requireView().findViewById<ImageView>(ViewIds.iv_device_pic1).setImgUrl(url)
                }
                1 -> {
                    requireView().findViewById<ImageView>(ViewIds.iv_device_pic2).isVisible = true
                    requireView().findViewById<ImageView>(ViewIds.iv_device_pic2).setImgUrl(url)
                }
                2 -> {
                    requireView().findViewById<ImageView>(ViewIds.iv_device_pic3).isVisible = true
                    requireView().findViewById<ImageView>(ViewIds.iv_device_pic3).setImgUrl(url)
                }
            }
        }

        requireView().findViewById<TextView>(ViewIds.tv_device_state).text =
            gatewayInfo?.stateStr
                ?: ""
        // Without data or a state, the colour falls back to text_999999. The same fallback applies
        // to the online status below.
        requireView().findViewById<TextView>(ViewIds.tv_device_state).setTextColor(
            getColor2(
                gatewayInfo?.state?.getTextColor() ?: R.color.text_999999
            )
        )

        requireView().findViewById<TextView>(ViewIds.tv_deal_with_device).text =
            gatewayInfo?.orderInfo ?: ""
        requireView().findViewById<TextView>(ViewIds.tv_device_fault).text =
            gatewayInfo?.faultContent
                ?: ""
        // The fault line shows only when its text is non-empty, so a null faultContent, turned
        // into "", hides it.
        if (requireView().findViewById<TextView>(ViewIds.tv_device_fault).text.isNotEmpty()) requireView().findViewById<TextView>(
            ViewIds.tv_device_fault
        ).isVisible =
            true else requireView().findViewById<TextView>(ViewIds.tv_device_fault).isVisible = false

        //在线离线状态
        requireView().findViewById<TextView>(ViewIds.tv_is_line).setTextColor(
            getColor2(
                gatewayInfo?.onlineStatus?.getTextColor() ?: R.color.text_999999
            )
        )
        requireView().findViewById<TextView>(ViewIds.tv_is_line).text =
            gatewayInfo?.onlineStatusStr
                ?: ""
        requireView().findViewById<TextView>(ViewIds.tv_location_address).text =
            gatewayInfo?.fullLocationAddress
                ?: ""
        requireView().findViewById<TextView>(ViewIds.tv_install_address).text =
            gatewayInfo?.fullInstallAddress
                ?: ""
        // Null data gives an empty string. Otherwise lastCommunicationTime is formatted by
        // formatDate.
        requireView().findViewById<TextView>(ViewIds.tv_last_communication).text =
            gatewayInfo?.let { it.lastCommunicationTime.formatDate() }
                ?: ""
        // The repair count and its title are hidden whatever the data holds.
        requireView().findViewById<TextView>(ViewIds.tv_times_of_repair_title).isVisible = false
        requireView().findViewById<TextView>(ViewIds.tv_times_of_repair).isVisible = false

        // The message appears only when activeInfo is neither null nor empty, and it is inserted
        // into the device_registration_failed format string.
        if (gatewayInfo?.activeInfo.isNullOrEmpty()) {
            requireView().findViewById<TextView>(ViewIds.tv_activeInfo).isVisible = false
        } else {
            requireView().findViewById<TextView>(ViewIds.tv_activeInfo).isVisible = true

            requireView().findViewById<TextView>(ViewIds.tv_activeInfo).text =
                String.format(getString(R.string.device_registration_failed), gatewayInfo?.activeInfo)
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_gateway_basic_info
    }

    /**
     * Sets the refresh colour and the listeners for refresh, map navigation and repair work
     * orders, each given this fragment. It then binds null so the defaults show before any data
     * arrives.
     */
    override fun initView() {
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout)
            .setColorSchemeColors(getColor2(R.color.colorblue2))
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout)
            .setOnRefreshListener(GatewayRefreshListener(this))

        requireView().findViewById<ImageView>(ViewIds.iv_navigation)
            .setOnClickListener(GatewayInfoMapClickListener(this))
        requireView().findViewById<TextView>(ViewIds.tv_create_repair_workorder)
            .setOnClickListener(GatewayRepairClickListener(this))

        bindGatewayInfo(null)
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // Runs only on the first resume: once loadWhenIdle invokes the block, it shows the spinner
        // and requests the data.
        loadWhenIdle {
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).isRefreshing =
                true
            fetchGatewayInfo()
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Runs each time the fragment becomes visible and turns the spinner off, whether or not a
        // load has finished.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).isRefreshing =
            false
    }

    /**
     * Only starts the request. The result arrives through the value returned by getGatewayInfo,
     * which is observed in startObserve.
     */
    fun fetchGatewayInfo() {
        mViewModel.getInfo(gatewayId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments become empty strings, so getInfo can receive an empty gatewayId.
        projectId = arguments?.getString("_projectId") ?: ""
        gatewayId = arguments?.getString("_gatewayId") ?: ""
    }

    override fun startObserve() {
        super.startObserve()
        // Observed with the fragment's lifecycle; GatewayInfoObserver is given this fragment.
        mViewModel.getGatewayInfo().observe(this, GatewayInfoObserver(this@GatewayInfoFragment))
    }

    /**
     * Supplies the view model class for AbstractFragment, matching its generic type parameter.
     */
    override fun providerVMClass(): Class<GatewayInfoFragmentViewModel>? =
        GatewayInfoFragmentViewModel::class.java
}
