/*
 * Runs a maintenance work order screen. It loads the order by the intent's "id" extra, asks for
 * storage permission, and sends each view model LiveData to an observer object built around this
 * activity. Photos flow from PhotoPickDialog through the picture selector (request 188) into
 * mViewModel.upLoad. GridImageAdapter shows them in a three-column grid, starting from the view
 * model's selectedMedia, with at most three images. A scan result (request 1) goes to
 * mViewModel.locate behind a loading dialog, but only once fine location is granted. Both
 * permission requests use code 0 and share one toast.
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
import androidx.recyclerview.widget.RecyclerView

import app.resources.ViewIds
import app.common.util.TraceLog
import app.dialog.listener.PhotoPickDialog
import app.workorder.listeners.FinishOnSuccessObserver
import app.workorder.listeners.MaintenanceErrorMessageObserver
import app.workorder.listeners.MaintenanceLocationObserver
import app.workorder.listeners.MaintenanceOrderErrorObserver
import app.workorder.listeners.MaintenanceOrderFinishListener
import app.workorder.listeners.MaintenanceOrderPhotoListener
import app.workorder.listeners.MaintenanceOrderScanClickListener
import app.workorder.listeners.MaintenancePhotoListener
import app.workorder.listeners.MaintenancePhotoObserver
import app.workorder.listeners.MaintenanceRefreshObserver
import app.workorder.listeners.MaintenanceRemarkWatcher
import app.workorder.listeners.MaintenanceSitesObserver
import app.workorder.listeners.MaintenanceSubmitListener

import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.GridImageAdapter
import com.pelralia.siter.manager.model.vo.OrderMaintenanceSiteData
import com.pelralia.siter.manager.widget.FullyGridLayoutManager
import com.pelralia.siter.manager.widget.OrderLoadingDialogFragment
import com.luck.picture.lib.PictureSelector

class MaintenanceOrderActivity : BaseVMActivity<MaintenanceOrderViewModel>() {

    /**
     * Created in initView; null until then.
     */
    var pictureHelper: PhotoPickDialog? = null
    /**
     * Created in initView and attached to the recycler view there; null until then.
     */
    var imageAdapter: GridImageAdapter? = null
    /**
     * Created on the first showLoading call and reused afterwards.
     */
    private var loadingDialog: OrderLoadingDialogFragment? = null

    fun showLoading() {
        TraceLog.log("UserRepository", "showLoading!!!!")
        // Any dialog already showing is dismissed before show is called on the same instance
        // again.
        hideLoading()
        if (null == loadingDialog) {
            loadingDialog = OrderLoadingDialogFragment()
        }
        loadingDialog?.show(supportFragmentManager, "")
    }

    fun hideLoading() {
        TraceLog.log("UserRepository", "hideLoading!!!!")
        // Does nothing if the dialog was never created.
        loadingDialog?.dismiss()
    }

    override fun startObserve() {
        // These first two observers also receive the view model, not just the activity.
        mViewModel.orderDetail.observe(this, MaintenanceSitesObserver<Any>(mViewModel, this))
        mViewModel.commitSuccess.observe(this, MaintenanceRefreshObserver<Any>(mViewModel, this))
        mViewModel.location.observe(this, MaintenanceLocationObserver<Any>(this))
        mViewModel.message.observe(this, MaintenanceErrorMessageObserver<Any>(this))
        mViewModel.upLoadList.observe(this, MaintenancePhotoObserver(this))
        mViewModel.applySuccess.observe(this, FinishOnSuccessObserver(this))
        mViewModel.mException.observe(this, MaintenanceOrderErrorObserver(this))
    }

    // False while any site still has status "N"
    fun allSitesCompleted(): Boolean {
        // An empty or null sites list leaves this true.
        var result = true
        // Reads the sites value at call time, so the answer follows whatever list the view model
        // last posted.
        val list: List<OrderMaintenanceSiteData> = mViewModel.sites.value ?: listOf()
        list.forEach {
            if (it.status == "N") {
                result = false
                // return@forEach only ends this lambda call, so the loop keeps going, but result
                // cannot turn back to true. For example, statuses Y, N, Y give false.
                return@forEach
            }
        }
        return result
    }

    override fun getLayoutResId(): Int = R.layout.activity_maintenance

    override fun getBarColorId(): Int {
        return R.color.colorWhite
    }

    override fun providerVMClass(): Class<MaintenanceOrderViewModel> = MaintenanceOrderViewModel::class.java

    override fun initData() {
        // The extra may be null and is passed on unchanged.
        val id = intent.getStringExtra("id")
        mViewModel.getDetail(id)
        // Request code 0 is also used for the location request, so onRequestPermissionsResult
        // cannot tell the two apart.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_DENIED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 0
            )
        }
    }

    override fun initView() {
        findViewById<TextView>(ViewIds.back_toolbar).setOnClickListener(MaintenanceOrderFinishListener(this))
        findViewById<TextView>(ViewIds.title_toolbar).text = resources.getString(R.string.mainternance)
        findViewById<TextView>(ViewIds.scan).setOnClickListener(MaintenanceOrderScanClickListener(this))
        // Three columns, vertical scrolling, not reversed.
        val manager = FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = manager
        pictureHelper = PhotoPickDialog(this)
        pictureHelper!!.setOnPhotoPickListener(MaintenanceOrderPhotoListener(this))
        imageAdapter = GridImageAdapter(this, MaintenancePhotoListener(this))
        // The adapter starts from selectedMedia's current value, which may be null.
        imageAdapter!!.setData(mViewModel.selectedMedia.value)
        imageAdapter!!.setSelectMax(3)
        findViewById<RecyclerView>(ViewIds.recyclerView).adapter = imageAdapter
        findViewById<EditText>(ViewIds.edit_remark).addTextChangedListener(MaintenanceRemarkWatcher(this))
        findViewById<TextView>(ViewIds.tv_complete).setOnClickListener(MaintenanceSubmitListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results skip all handling below; only super is called.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Picture selector result
                188 -> {
                    // obtainMultipleResult reads the chosen media out of the result intent, and
                    // the whole selection goes to upLoad.
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    mViewModel.upLoad(selectList)
                }
                1 -> {
                    // Without fine location, only the permission is requested and this scan result
                    // is dropped, so the user must scan again after granting.
                    if (ContextCompat.checkSelfPermission(
                            this@MaintenanceOrderActivity,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        == PackageManager.PERMISSION_DENIED
                    ) {
                        ActivityCompat.requestPermissions(
                            this@MaintenanceOrderActivity, arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ), 0
                        )
                    } else {
                        // The loading dialog goes up before locate starts; nothing here hides it
                        // again.
                        showLoading()
                        // The "result" string from the returned intent is passed to locate; data!!
                        // throws if the result came back without an intent.
                        mViewModel.locate(data!!.getStringExtra("result"))
                    }
                }
            }
        }
        // super runs for every request and result code, handled or not.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Code 0 covers both the storage and location requests, so either one gets the same
            // success or failure toast, decided by the first grant result; other codes are
            // ignored.
            0 -> Toast.makeText(
                    this,
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                            resources.getString(R.string.permission_success)
                        else
                            resources.getString(R.string.permission_fail),
                    Toast.LENGTH_LONG
                ).show()
        }
    }
}
