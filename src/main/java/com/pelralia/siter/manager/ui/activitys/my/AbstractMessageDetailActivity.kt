/*
 * Shows one message's details on a screen that also hosts a map. The message id comes from the
 * launching Intent, and the view model loads the detail through runOnIdle; its LiveData result is
 * handed to a MessageDetailObserver. showDetail fills the texts, reveals the device, navigation
 * and map views only for Alarm or Fault messages, and places a marker at the message's
 * coordinates. Every onResume checks fine location permission and either asks for it or opens the
 * app settings, with a flag that stops onResume from opening settings again.
 */
package com.pelralia.siter.manager.ui.activitys.my

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.my.listeners.MessageDetailObserver
import app.dialog.listener.MapChooseDialog
import location.LatlngInfo
import location.MapCallback
import location.MapProxy
import app.common.util.formatDate
import app.common.util.log
import app.common.util.openAppSettings
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.MessageDetailData
import com.pelralia.siter.manager.model.vo.MessageType
import com.pelralia.siter.manager.ui.activitys.AbstractActivity
import com.pelralia.siter.manager.ui.activitys.project.GatewayInfoActivity
import com.pelralia.siter.manager.ui.activitys.project.ProjectConnectionDeviceInfoActivity
import com.pelralia.siter.manager.ui.activitys.project.ProjectSubDeviceInfoActivity

class AbstractMessageDetailActivity :
    AbstractActivity<MessageDetailActivityViewModel>() {

    /**
     * Null when the Intent carries no extra; requestDetail then sends an empty id.
     */
    private var messageId: String? = null
    /**
     * Set to true wherever settings are opened and never cleared in this class, so
     * checkLocationPermission opens settings from onResume only once per activity instance.
     */
    private var appSettingsOpened = false
    private lateinit var aMap: MapCallback
    /**
     * Read by both click handlers, but no code in this class assigns it; while it is null, the
     * navigation and device clicks do nothing.
     */
    var messageDetail: MessageDetailData? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_message_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initMap must run before aMap.onCreate, because aMap is lateinit and reading it first
        // throws UninitializedPropertyAccessException.
        initMap(findViewById(R.id.map_view))
        aMap.onCreate(savedInstanceState)
        // Passing null blanks the texts, formats time 0, and places no marker, because
        // updateMapMarker skips null.
        showDetail(null)
    }

    override fun initData() {
        super.initData()
        // The load is deferred through runOnIdle rather than called inline.
        runOnIdle {
            requestDetail()
        }
    }

    override fun initView() {
        super.initView()
        messageId = intent.getStringExtra(KEY_MESSAGE_ID)
        setViewText(R.id.title_toolbar, getString(R.string.message_detail))
        // These four views start hidden; showDetail only ever makes them visible, so once an Alarm
        // or Fault detail is shown they stay visible.
        setViewVisibility(R.id.tv_product_model_name, View.GONE)
        setViewVisibility(R.id.tv_device, View.GONE)
        setViewVisibility(R.id.tv_navigation, View.GONE)
        setViewVisibility(R.id.ll_map, View.GONE)
        // Inside these handlers the receiver is the clicked View, which is why the activity is
        // reached through this@AbstractMessageDetailActivity.
        setViewClickListener(R.id.tv_navigation) {
            messageDetail?.let {
                MapChooseDialog(this@AbstractMessageDetailActivity, it.latitude, it.longitude, it.content).show()
            }
        }
        setViewClickListener(R.id.tv_device) {
            messageDetail?.let {
                // extType selects the device screen; any other value, or an empty deviceId, makes
                // the click do nothing.
                when (it.extType) {
                    "gateway_detail" -> {
                        if (it.deviceId.isNotEmpty()) {
                            GatewayInfoActivity.start(this@AbstractMessageDetailActivity, it.deviceId, "")
                        }
                    }
                    "direct_device_detail" -> {
                        if (it.deviceId.isNotEmpty()) {
                            ProjectConnectionDeviceInfoActivity.start(this@AbstractMessageDetailActivity, it.deviceId)
                        }
                    }
                    "child_device_detail" -> {
                        if (it.deviceId.isNotEmpty()) {
                            ProjectSubDeviceInfoActivity.start(this@AbstractMessageDetailActivity, it.deviceId)
                        }
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only answers the request made by checkLocationPermission with this code.
        if (requestCode == REQUEST_LOCATION_SETTING) {
            // permissions and grantResults are parallel arrays, so the same index pairs each
            // permission with its result.
            permissions.forEachIndexed { index, permission ->
                if (permission == Manifest.permission.ACCESS_FINE_LOCATION
                    && grantResults[index] == PackageManager.PERMISSION_DENIED
                ) {
                    // A true rationale after a denial opens app settings; a false one only logs
                    // the missing permission.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        // Setting the flag here stops the onResume that follows the return from
                        // settings from opening them a second time.
                        appSettingsOpened = true
                        openAppSettings(this)
                        log(getString(R.string.open_location_permission))
                    } else {
                        log(getString(R.string.no_location_permission))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the permission dialog or from settings.
        checkLocationPermission()
    }

    override fun providerVMClass(): Class<MessageDetailActivityViewModel>? {
        return MessageDetailActivityViewModel::class.java
    }

    override fun startObserve() {
        super.startObserve()
        // Stored before showDetail so the click handlers act on the latest detail; the message
        // lists hear that it was read.
        mViewModel.detailLiveData.observe(this, MessageDetailObserver(this))
    }

    private fun setViewVisibility(id: Int, visibility: Int) {
        findViewById<View>(id).visibility = visibility
    }

    private fun setViewText(id: Int, text: String) {
        findViewById<TextView>(id).text = text
    }

    private fun setViewClickListener(id: Int, listener: (View.() -> Unit)?) {
        findViewById<View>(id).setOnClickListener(listener)
    }

    private fun initMap(mapView: View) {
        // The MapProxy is stored as a MapCallback, so the rest of the class uses only that
        // interface.
        aMap = MapProxy().apply {
            initMap(this@AbstractMessageDetailActivity, mapView)
        }
    }

    private fun updateMapMarker(data: MessageDetailData?) {
        // A null detail places no marker; the message content serves as the marker label.
        data?.apply {
            aMap.showMarker(
                LatlngInfo(
                    this.latitude,
                    this.longitude,
                    this.content
                )
            )
        }
    }

    /**
     * Public so the loaded detail can be pushed in from outside; it may be called with null.
     */
    fun showDetail(data: MessageDetailData?) {
        setViewText(R.id.message_name, data?.title ?: "")
        // A missing pushTime falls back to 0L before formatting.
        setViewText(R.id.message_time, (data?.pushTime ?: 0L).formatDate("MM:dd HH:mm"))
        setViewText(
            R.id.tv_product_model_name,
            String.format(getString(R.string.product_model_name), data?.deviceModel ?: "")
        )
        setViewText(R.id.message_content, data?.content ?: "")

        // The null-safe comparisons make a null detail or any other type leave the visibility
        // unchanged.
        if (data?.type == MessageType.Alarm || data?.type == MessageType.Fault) {
            setViewVisibility(R.id.tv_product_model_name, View.VISIBLE)
            setViewVisibility(R.id.tv_device, View.VISIBLE)
            setViewVisibility(R.id.tv_navigation, View.VISIBLE)
            setViewVisibility(R.id.ll_map, View.VISIBLE)
        }

        updateMapMarker(data)
    }

    /**
     * Granted does nothing; if a rationale applies, settings open once and the message is logged
     * each time; otherwise the system dialog is requested and its result arrives in
     * onRequestPermissionsResult.
     */
    private fun checkLocationPermission() {
        val permissionResult = ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (permissionResult != PackageManager.PERMISSION_GRANTED) {
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (shouldShowRationale) {
                if (!appSettingsOpened) {
                    appSettingsOpened = true
                    openAppSettings(this)
                }
                log(getString(R.string.open_location_permission))
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    REQUEST_LOCATION_SETTING
                )
            }
        }
    }

    private fun requestDetail() {
        val msgId = messageId ?: ""
        mViewModel.loadDetail(msgId)
    }

    companion object Starter {
        private const val KEY_MESSAGE_ID = "_id"
        /**
         * Shared by requestPermissions and onRequestPermissionsResult to match a result to its
         * request.
         */
        private const val REQUEST_LOCATION_SETTING = 26

        /**
         * Carries only the message id; the detail itself is loaded after the activity starts.
         */
        fun start(
            activity: Activity,
            messageId: String
        ) {
            val intent = Intent()
            intent.putExtra(KEY_MESSAGE_ID, messageId)
            intent.setClass(activity, AbstractMessageDetailActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
