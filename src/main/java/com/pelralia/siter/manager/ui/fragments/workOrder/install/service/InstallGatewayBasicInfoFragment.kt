/*
 * Shows a gateway's basic info in its own layout, backed by InstallGatewayBasicInfoViewModel. It
 * watches the view model's gatewayInfo and mException through observer classes that receive this
 * fragment. On first resume it asks the view model to load the gateway whose id is in the hosting
 * activity's intent.
 */
package com.pelralia.siter.manager.ui.fragments.workOrder.install.service

import app.workorder.install.service.GatewayErrorObserver
import app.workorder.install.service.GatewayInfoObserver
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.AbstractFragment

class InstallGatewayBasicInfoFragment : AbstractFragment<InstallGatewayBasicInfoViewModel>() {
    override fun providerVMClass(): Class<InstallGatewayBasicInfoViewModel> =
        InstallGatewayBasicInfoViewModel::class.java

    override fun getLayoutResId(): Int {

        return R.layout.fragment_work_order_gateway_basic_info
    }

    override fun initView() {

    }

    override fun startObserve() {
        mViewModel.apply {
            // These observers use the fragment's view as lifecycle owner, so they are removed when
            // the view is destroyed.
            gatewayInfo.observe(viewLifecycleOwner, GatewayInfoObserver(this@InstallGatewayBasicInfoFragment))
            mException.observe(viewLifecycleOwner, GatewayErrorObserver(this@InstallGatewayBasicInfoFragment))
        }
    }

    override fun initData() {

    }

    /**
     * The load runs only on the first resume, so returning to this fragment does not fetch again.
     */
    override fun onFirstResume() {
        super.onFirstResume()
        if (activity!!.intent!=null){

            // The id is read from the "gatewayId" extra of the activity's intent.
            mViewModel.loadGatewayInfo(activity!!.intent.getStringExtra("gatewayId"))
        }
    }




}
