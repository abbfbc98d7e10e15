/*
 * Shows one device's details, loaded through the view model by the required deviceId extra.
 * initView binds the toolbar back, edit and delete clicks to listener objects and can hide the
 * notifier rows depending on the order state. startObserve then connects each view model LiveData
 * to an observer. Two observers are built with this activity, while three are shared singleton
 * objects.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.workorder.listeners.DeviceInfoObserver
import app.workorder.listeners.DevicePresetIgnoreObserver
import app.workorder.listeners.HttpErrorLogObserver
import app.workorder.listeners.InstallEditDeviceClickListener
import app.workorder.listeners.InstallFinishObserver
import app.workorder.listeners.InstallOrderCloseListener
import app.workorder.listeners.InstallOrderDeviceClickListener
import app.workorder.listeners.StatusLogObserver
import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.enums.OrderState

class InstallOrderDeviceActivity : BaseVMActivity<InstallOrderDeviceViewModel>() {

    override fun providerVMClass(): Class<InstallOrderDeviceViewModel> =
        InstallOrderDeviceViewModel::class.java

    override fun getBarColorId(): Int = R.color.colorWhite

    override fun getLayoutResId(): Int = R.layout.activity_work_order_device_detail

    override fun initData() {
        // getStringExtra returns null when the extra is absent, and that null fails here
        // because the device id is required.
        mViewModel.getDetail(intent.getStringExtra("deviceId")!!)
    }

    @SuppressLint("SetTextI18n", "ResourceType")
    override fun initView() {
        findViewById<TextView>(R.id.title_toolbar).text = resources.getString(R.string.device_info)
        //设置点击事件
        findViewById<TextView>(R.id.back_toolbar).setOnClickListener(InstallOrderCloseListener(this))
        //点击设备
        findViewById<TextView>(R.id.tv_edit).setOnClickListener(InstallEditDeviceClickListener(this))
        //点击解绑
        findViewById<TextView>(R.id.tv_delete).setOnClickListener(InstallOrderDeviceClickListener(this))

        // Compared with ==, so a missing extra (null) never equals the Complete value and every
        // notifier row stays visible. Only a Complete order hides them.
        val orderState = intent.getStringExtra("orderState")
        if (orderState == OrderState.Complete.value) {
            // Each of the three notifier rows is a title and value pair, and both views are hidden
            // so that no label is left without its value.
            findViewById<TextView>(R.id.tv_notifier1_title).visibility = View.GONE
            findViewById<TextView>(R.id.tv_notifier1).visibility = View.GONE
            findViewById<TextView>(R.id.tv_notifier2_title).visibility = View.GONE
            findViewById<TextView>(R.id.tv_notifier2).visibility = View.GONE
            findViewById<TextView>(R.id.tv_notifier3_title).visibility = View.GONE
            findViewById<TextView>(R.id.tv_notifier3).visibility = View.GONE
        }
    }

    override fun startObserve() {
        // Inside with, this is the view model, so the activity has to be named with a qualified
        // this, both as the lifecycle owner and as the observer constructor argument.
        with(mViewModel) {
            // With the activity as owner, updates arrive only while it is at least STARTED, and
            // the observer is removed when the activity is destroyed.
            projectDeviceInfoLiveData.observe(this@InstallOrderDeviceActivity,DeviceInfoObserver(this@InstallOrderDeviceActivity))
            // The INSTANCE observers are single shared objects that receive no reference to this
            // activity, unlike the two observers constructed with it.
            devicePresetInfoLiveData.observe(this@InstallOrderDeviceActivity, DevicePresetIgnoreObserver.INSTANCE)
            unbindSuccessLiveData.observe(this@InstallOrderDeviceActivity,InstallFinishObserver(this@InstallOrderDeviceActivity))
            messageLiveData.observe(this@InstallOrderDeviceActivity, StatusLogObserver.INSTANCE)
            mException.observe(this@InstallOrderDeviceActivity, HttpErrorLogObserver.INSTANCE)
        }
    }
}
