/*
 * Drives the screen for filing a device work order, either a parts replacement or a plain repair.
 * initData asks the view model for the device named by the "deviceId" extra and requests storage
 * write permission. initView reads mViewModel, so the view model must exist before it runs; it
 * wires the toolbar, the scan button, a photo grid and the remark and submit listeners, each built
 * with this activity. startObserve connects view-model LiveData to observer classes.
 * onActivityResult sends picked images to mViewModel.upLoad and scan results to
 * mViewModel.getPreset.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.listener.PhotoPickDialog
import app.resources.ViewIds
import app.workorder.listeners.ImagePickerCallback
import app.workorder.listeners.PhotoListObserver
import app.workorder.listeners.RemarkTextWatcher4
import app.workorder.listeners.RepairDeviceInfoObserver
import app.workorder.listeners.RepairDeviceNumberObserver
import app.workorder.listeners.RepairHttpErrorToastObserver
import app.workorder.listeners.RepairOrderCloseListener
import app.workorder.listeners.RepairOrderFinishObserver
import app.workorder.listeners.RepairOrderMessageObserver
import app.workorder.listeners.RepairOrderScanListener
import app.workorder.listeners.RepairOrderSubmitClickListener
import app.workorder.listeners.RepairPhotoAdapterListener
import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.GridImageAdapter
import com.pelralia.siter.manager.widget.FullyGridLayoutManager
import com.luck.picture.lib.PictureSelector

class RepairOrderActivity : BaseVMActivity<RepairOrderViewModel>() {

    /**
     * Stays null until initView builds it with an ImagePickerCallback bound to this activity.
     */
    var uploadHelper: PhotoPickDialog? = null

    /**
     * Set in initView, which caps it at three images and fills it from the view model's
     * localMediaList.
     */
    var imageAdapter: GridImageAdapter? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_device_change
    }

    override fun getBarColorId(): Int {
        return R.color.colorWhite
    }

    override fun initData() {
        // getStringExtra yields null when the extra is absent, and that null is passed on
        // unchanged.
        mViewModel.getDeviceInfo(intent.getStringExtra("deviceId"))

        //SD卡读写动态申请
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_DENIED
        ) {
            // Requested only while the permission is denied; request code 0 is the one
            // onRequestPermissionsResult handles, and a refusal only shows a toast.
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                0
            )
        }
    }

    override fun initView() {
        uploadHelper = PhotoPickDialog(this)
        uploadHelper!!.setOnPhotoPickListener(ImagePickerCallback(this))
        findViewById<TextView>(ViewIds.back_toolbar).setOnClickListener(RepairOrderCloseListener(this))
        // A missing "type" extra reads as 0, the replacement layout; any value other than 0 or 1
        // keeps the default title and leaves every field visible.
        when (intent.getIntExtra("type", 0)) {
            0 ->{//0:更换配件报修1:维修报修
                findViewById<TextView>(ViewIds.title_toolbar).text = resources.getString(R.string.change)
            }
            1 ->{
                findViewById<TextView>(ViewIds.title_toolbar).text = resources.getString(R.string.repair)
                // Repair orders have no replacement device, so the number row and the scan button
                // are hidden; isDeviceNumberFilled still reads the hidden field.
                findViewById<TextView>(ViewIds.tv_changed_device_number_title).visibility = View.GONE
                findViewById<EditText>(ViewIds.tv_changed_device_number).visibility = View.GONE
                findViewById<TextView>(ViewIds.tv_scan).visibility = View.GONE
            }
        }

        //扫一扫
        findViewById<TextView>(ViewIds.tv_scan).setOnClickListener(RepairOrderScanListener(this))

        //设置 RecyclerView
        val manager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = manager
        imageAdapter = GridImageAdapter(this, RepairPhotoAdapterListener(this))
        // Takes whatever list the LiveData holds at this moment, which may be null if the view
        // model has not set one yet.
        imageAdapter!!.setList(mViewModel.localMediaList.value)
        // With three columns, the cap of 3 keeps the photos to a single row.
        imageAdapter!!.setSelectMax(3)
        findViewById<RecyclerView>(ViewIds.recyclerView).adapter = imageAdapter

        //备注输入
        findViewById<EditText>(ViewIds.edit_remark).addTextChangedListener(RemarkTextWatcher4(this))

        //完成
        findViewById<TextView>(ViewIds.tv_complete).setOnClickListener(RepairOrderSubmitClickListener(this))
    }

    override fun providerVMClass(): Class<RepairOrderViewModel>? {
        return RepairOrderViewModel::class.java
    }

    override fun startObserve() {
        // Each observer is built with the activity, so it can update this screen's views when its
        // LiveData changes.
        mViewModel.deviceInfo.observe(this, RepairDeviceInfoObserver(this))
        mViewModel.preset.observe(this, RepairDeviceNumberObserver(this))
        mViewModel.mUpLoadList.observe(this, PhotoListObserver(this))
        mViewModel.commitSuccess.observe(this, RepairOrderFinishObserver(this))
        mViewModel.message11.observe(this, RepairOrderMessageObserver(this))
        mViewModel.mException.observe(this, RepairHttpErrorToastObserver(this))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            0 -> {
                // An empty grantResults means the request was interrupted, and it is treated the
                // same as a refusal.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, getString(R.string.permission_success), Toast.LENGTH_LONG)
                        .show()
                } else {
                    Toast.makeText(this, getString(R.string.permission_fail), Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }

    /**
     * 是否已填写更换的设备编号
     */
    fun isDeviceNumberFilled(): Boolean {
        // Only an empty field counts as unfilled, so a field holding just spaces passes this
        // check.
        return findViewById<EditText>(ViewIds.tv_changed_device_number).text.toString().isNotEmpty()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results fall through, and nothing is uploaded or looked up.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Request code 188 is handled as a picture-selector result; the whole selection
                // goes to upLoad in one call.
                188 -> {
                    // 图片、视频、音频选择结果回调
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    mViewModel.upLoad(selectList)
                }
                3 -> {
                    // Asserts that data is non-null on RESULT_OK, then passes the scanned "result"
                    // string to getPreset with null as the second argument.
                    mViewModel.getPreset(data!!.getStringExtra("result"), null)
                }
            }
        }
    }
}
