/*
 * Shows a device code and a QR code generated from it, with a save action. initView reads the code
 * from the "_code" extra, and initData defers a request to the view model to build the QR code
 * from that value. The bitmap and the save outcome come back through LiveData observed by
 * QRCodeImageObserver and SaveResultObserver. refreshDevice is the public entry that asks the view
 * model to save the QR code.
 */
package com.pelralia.siter.manager.ui.activitys.project

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.resources.ViewIds
import app.ui.project.listeners.CreateDeviceQRCodeClickListener
import app.ui.project.listeners.QRCodeImageObserver
import app.ui.project.listeners.SaveResultObserver
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.AbstractActivity

/**
 *
 * extend : AbstractActivity
 * desc   : 创建设备二维码
 */
class CreateDeviceQRCodeActivity :
    AbstractActivity<CreateDeviceQRCodeActivityViewModel>() {

    /**
     * 设备的代码
     */
    var deviceCode: String? = null

    override fun getLayoutResId(): Int = R.layout.activity_project_device_qrcode

    override fun providerVMClass(): Class<CreateDeviceQRCodeActivityViewModel> =
        CreateDeviceQRCodeActivityViewModel::class.java

    /**
     * saveDevice reads deviceCode when the deferred block runs, so the value set in initView must
     * already be in place.
     */
    override fun initData() {
        // 生成设备二维码
        runOnIdle { saveDevice() }
    }

    override fun initView() {
        super.initView()

        // 获取字符串
        deviceCode = intent.getStringExtra("_code")

        // 标题
        findViewById<TextView>(ViewIds.title_toolbar).apply {
            text = getString(R.string.device_info)
        }

        // 底部点击事件
        findViewById<TextView>(ViewIds.tv_save). setOnClickListener(
            CreateDeviceQRCodeClickListener(this)
        )

        // 设备的code
        findViewById<TextView>(ViewIds.tv_device_number).apply {
            // A missing "_code" extra leaves this text blank.
            text = deviceCode ?: ""
        }
    }

    override fun startObserve() {
        super.startObserve()
        // 二维码的观察者
        mViewModel.qrCodeBitmap
            .observe(
                this,
                QRCodeImageObserver(this)
            )

        // 保存结果的观察者
        mViewModel.saveResult
            .observe(
                this,
                SaveResultObserver.INSTANCE
            )
    }

    /**
     * 生成设备二维码
     */
    private fun saveDevice() {
        // A null code is sent as an empty string, so generation is still requested.
        mViewModel.createQRCode(deviceCode ?: "")
    }

    /**
     * 保存二维码
     */
    fun refreshDevice() {
        mViewModel.saveQRCode()
    }

    companion object CreateDeviceQRCodeLauncher {

        /**
         * The id is stored under "_id" and the code under "_code"; only "_code" is read in this
         * class.
         */
        fun start(activity: Activity, id: String, code: String) {
            activity.startActivity(Intent().apply {
                putExtra("_id", id)
                putExtra("_code", code)
                setClass(activity, CreateDeviceQRCodeActivity::class.java)
            })
        }
    }
}
