/*
 * Runs the inspection work order screen. It loads the order named by the Intent id and asks for
 * storage permission. It wires the toolbar, scan button, a three-column photo grid, the remark
 * field and the complete button to listener objects built around this activity, and binds seven
 * ViewModel LiveData streams to observer classes. Scan results return through onActivityResult
 * with code 2, which checks location permission, shows the loading dialog and passes the scanned
 * text to startLocating; picked photos return with code 188 and are uploaded. Both permission
 * requests use code 0, so one handler reports either outcome.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import app.dialog.listener.PhotoPickDialog
import app.workorder.listeners.InspectCloseClickListener
import app.workorder.listeners.InspectScanClickListener
import app.workorder.listeners.InspectOrderPhotoCallback
import app.workorder.listeners.InspectOrderPhotoListener
import app.workorder.listeners.InspectOrderSubmitClickListener
import app.workorder.listeners.InspectSitesObserver
import app.workorder.listeners.InspectOrderReloadObserver
import app.workorder.listeners.InspectLocationObserver
import app.workorder.listeners.InspectToastObserver
import app.workorder.listeners.InspectPhotoCountObserver
import app.workorder.listeners.InspectOrderFinishObserver
import app.workorder.listeners.InspectOrderErrorObserver
import app.workorder.listeners.RemarkTextWatcher
import app.common.util.TraceLog

import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.GridImageAdapter
import com.pelralia.siter.manager.widget.FullyGridLayoutManager
import com.pelralia.siter.manager.widget.OrderLoadingDialogFragment
import com.luck.picture.lib.PictureSelector

/**
 * 巡检工单界面
 */
class InspectOrderActivity : BaseVMActivity<InspectOrderViewModel>() {
    
    /**布局*/
    override fun getLayoutResId() = R.layout.activity_inspection
    
    /**状态栏颜色*/
    override fun getBarColorId() = R.color.colorWhite
    
    /**ViewModel*/
    override fun providerVMClass() = InspectOrderViewModel::class.java
    
    /**Intent 中工单 id 的 key*/
    private val ITEM_ID = "id"
    
    /**进度Dailog*/
    private var loadingDialog: OrderLoadingDialogFragment? = null
    
    /**
     * Dismisses any dialog already showing before showing it again, so repeated calls do not stack
     * dialogs; the OrderLoadingDialogFragment is created once, reused on every later call and
     * shown with an empty tag.
     */
    fun showLoading() {
        TraceLog.log("UserRepository","showLoading!!!!")
        hideLoading()
        if (loadingDialog == null) {
            loadingDialog = OrderLoadingDialogFragment()
        }
        loadingDialog?.show(supportFragmentManager, "")
    }
    
    /**
     * Does nothing until showLoading has created the dialog, so calling it early or twice is
     * harmless.
     */
    fun hideLoading() {
        TraceLog.log("UserRepository","hideLoading!!!!")
        if (loadingDialog != null && loadingDialog is DialogFragment) {
            loadingDialog?.dismiss()
        }
    }
    
    /**图片选择适配器*/
    var imageAdapter: GridImageAdapter? = null
    
    var helper: PhotoPickDialog? = null
    
    /**初始化数据*/
    override fun initData() {
        
        // The order id is null when the extra is absent and is passed to getDetail unchanged.
        val itemId = intent.getStringExtra(ITEM_ID)
        
        mViewModel.getDetail(itemId)
        
        // 判断权限
        val permissionCheck: Int = ContextCompat.checkSelfPermission(
            this, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // -1 is PackageManager.PERMISSION_DENIED; the request uses code 0, the same code as the
        // location request, so its outcome lands in the shared branch of
        // onRequestPermissionsResult.
        if (permissionCheck == -1) {
            // 如果没有授予该权限，申请权限
            ActivityCompat.requestPermissions(
                this, // 具体的权限
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0
            )
        }
    }
    
    /**初始化控件*/
    override fun initView() {
        
        findViewById<TextView>(R.id.back_toolbar).setOnClickListener(InspectCloseClickListener(this))
        findViewById<TextView>(R.id.title_toolbar).text = resources.getString(R.string.inspection)
        
        findViewById<TextView>(R.id.scan).setOnClickListener(InspectScanClickListener(this))
        
        // The photo grid has three vertical columns, and its adapter is capped at three photos
        // below.
        val manager = FullyGridLayoutManager(
            this, 3, RecyclerView.VERTICAL, false
        )
        
        // 设置参数
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = manager
        // Picker results go to InspectOrderPhotoCallback and grid events go to
        // InspectOrderPhotoListener; both are built around this activity.
        helper = PhotoPickDialog(this)
        helper!!.setOnPhotoPickListener(InspectOrderPhotoCallback(this))
        // The adapter is seeded with whatever mediaList holds when initView runs, which may be
        // null.
        imageAdapter = GridImageAdapter(this, InspectOrderPhotoListener(this))
        // 设置数据
        imageAdapter!!.setData(mViewModel.mediaList.value)
        // 设置最大数量
        imageAdapter!!.maxSize = 3
        findViewById<RecyclerView>(R.id.recyclerView).adapter = imageAdapter
        
        findViewById<EditText>(R.id.edit_remark).addTextChangedListener(RemarkTextWatcher(this))
        
        findViewById<TextView>(R.id.tv_complete).setOnClickListener(InspectOrderSubmitClickListener(this))
    
    }
    
    /**
     * Every observer is tied to this activity's lifecycle, so callbacks stop once it is destroyed;
     * the orderDetail and commitSuccess observers also receive the ViewModel itself.
     */
    override fun startObserve() {
        mViewModel.orderDetail.observe(this,InspectSitesObserver(mViewModel,this))
        mViewModel.commitSuccess.observe(this,InspectOrderReloadObserver(mViewModel,this))
        mViewModel.location.observe(this,InspectLocationObserver(this))
        mViewModel.message.observe(this, InspectToastObserver(this))
        mViewModel.imageList.observe(this,InspectPhotoCountObserver(this))
        mViewModel.applySuccess.observe(this,InspectOrderFinishObserver(this))
        mViewModel.mException.observe(this, InspectOrderErrorObserver(this))
    }
    
    /** 没有状态为 "N" 的点位时返回 true */
    fun allStatusesDone(): Boolean =
            mViewModel.siteList.value?.all {
                // A null siteList gives true through the elvis fallback, and an empty list gives
                // true because all holds vacuously; for example, statuses [Y, N] give false and
                // [Y, Y] give true.
                it.status != "N"
            } ?: true
    
    /**
     * 扫码及图片选择回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results are handled; any other result code goes straight to the super
        // call.
        when (resultCode) {
            Activity.RESULT_OK ->
                when (requestCode) {
                    // Code 2 carries the scanned text in the result extra. Without location
                    // permission, only the permission is requested and this scan is not passed on.
                    // With permission, the loading dialog is shown before startLocating so that
                    // the wait is covered.
                    2 -> {
                        // 判断权限
                        val permissionCheck: Int = ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        if (permissionCheck == -1) {
                            // 如果没有授予该权限(申请权限)
                            ActivityCompat.requestPermissions(
                                this, // 具体的权限
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), // 权限请求码
                                0
                            )
                        } else {
                            showLoading()
                            
                            val result = data!!.getStringExtra("result")
                            mViewModel.startLocating(result)
                        }
                        
                    }
                    // Code 188 returns the pictures chosen through PictureSelector, which reads
                    // them out of the Intent; the list goes to the ViewModel for upload.
                    188 -> {
                        // 图片选择结果回调
                        val selectList = PictureSelector.obtainMultipleResult(data)
                        mViewModel.upLoad(selectList)
                    }
                    else -> {
                    }
                }
        }
        // Runs for every result, handled or not, so the base class still receives it.
        super.onActivityResult(requestCode, resultCode, data)
    }
    
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        when (requestCode) {
            
            // Code 0 serves both the storage request and the location request, so these toasts
            // report either one. An empty grantResults array, as when the request is interrupted,
            // counts as failure, and only the first entry is checked because each request asks for
            // a single permission.
            0 -> {
                
                // 请求失败
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    
                    Toast.makeText(
                        this,
                        resources.getString(R.string.permission_fail),
                        Toast.LENGTH_LONG
                    ).show()
                    
                } else {
                    
                    Toast.makeText(
                        this,
                        resources.getString(R.string.permission_success),
                        Toast.LENGTH_LONG
                    ).show()
                    
                }
            }
        }
    }
    
}
