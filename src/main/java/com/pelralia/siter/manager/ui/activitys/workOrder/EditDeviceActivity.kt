/*
 * Edits either a connected device or a sub-device, chosen by the "type" intent extra, and loads
 * that device's detail through EditDeviceViewModel. The user can change the name, address, room,
 * country, province and gateway, and attach up to three photos. Each click, photo pick and
 * LiveData update is handed to a listener or observer object built with this activity. A second
 * view model, AddressViewModel, holds the chosen country and area, and onActivityResult rewrites
 * it when a country is picked.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import app.workorder.listeners.AddressChooseListener
import app.workorder.listeners.AddressDataNoopObserver
import app.workorder.listeners.CountryListNoopObserver
import app.workorder.listeners.DevicePhotoObserver
import app.workorder.listeners.EditDeviceChooseCountryListener
import app.workorder.listeners.EditDeviceDataObserver
import app.workorder.listeners.EditDeviceErrorObserver
import app.workorder.listeners.EditDeviceFinishListener
import app.workorder.listeners.EditDeviceFinishObserver
import app.workorder.listeners.EditDeviceGridImageListener
import app.workorder.listeners.EditDeviceObserver
import app.workorder.listeners.EditDevicePhotoListener
import app.workorder.listeners.EditDeviceSaveClickListener
import app.workorder.listeners.EditDeviceStateObserver
import app.workorder.listeners.EditDeviceSubmitListener
import app.workorder.listeners.GatewaySelectObserver
import app.workorder.listeners.ImageErrorObserver
import app.workorder.listeners.MessageObserver
import app.common.util.TraceLog
import app.dialog.listener.CityPickerDialog
import app.dialog.listener.PhotoPickDialog

import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.GridImageAdapter
import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.ui.fragments.my.AddressViewModel
import com.pelralia.siter.manager.widget.FullyGridLayoutManager
import com.pelralia.siter.manager.widget.LoadingDialogFragment
import com.pelralia.siter.manager.widget.SelectDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig

import kotlinx.android.synthetic.main.activity_edit_device.*

class EditDeviceActivity : BaseVMActivity<EditDeviceViewModel>() {
    // Set back to null whenever a new country is returned in onActivityResult, so the next use has
    // to build a fresh one.
    var gateway:CityPickerDialog?=null
    lateinit var addressViewModel: AddressViewModel
    var loadingDialog: LoadingDialogFragment? = null
    var helper: PhotoPickDialog? = null
    var selectDialog: SelectDialog<CommonData>? = null
    var imageAdapter: GridImageAdapter? = null
    // initData reads the id straight from the intent extra, not from this field.
    var deviceId: String? = ""
    // 0 means a connected device; any other value means a sub-device, which also shows the gateway
    // row.
    var deviceType: Int = 0
    // Name of the last country returned by the chooser; stays null until one is picked.
    var countryName: String? = null
    override fun getBarColorId(): Int {
        return R.color.colorWhite
    }

    override fun providerVMClass(): Class<EditDeviceViewModel>? {
        return EditDeviceViewModel::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_edit_device
    }

    override fun initData() {
        // A missing "type" extra falls back to 0, so the connected-device title and loader are
        // used.
        deviceType = intent.getIntExtra("type", 0)
        if (deviceType == 0) {
            cl_subordinate_to_the_gateway.visibility = View.GONE
            title_toolbar.text = resources.getString(R.string.connection_device) + resources.getString(R.string.edit)
            // getStringExtra returns null when "deviceId" is absent, and that null is passed on
            // unchanged.
            mViewModel.loadConnectDetail(intent.getStringExtra("deviceId"))
        } else {
            cl_subordinate_to_the_gateway.visibility = View.VISIBLE
            title_toolbar.text = resources.getString(R.string.sub_device) + resources.getString(R.string.edit)
            mViewModel.loadSubDetail(intent.getStringExtra("deviceId"))
        }
    }

    // True only when all five text fields hold at least one character; whitespace-only text counts
    // as filled, and neither the photos nor the gateway are checked.
    fun isFormValid() =
            (tv_device_name.text.toString().isNotEmpty() && tv_install_address.text.toString().isNotEmpty() && tv_room_number.text.toString().isNotEmpty() && tv_country.text.toString().isNotEmpty() && tv_provinces_of_install.text.toString().isNotEmpty())


    override fun initView() {
        // Scoped to this activity, so the country and area state lasts as long as the screen.
        addressViewModel = ViewModelProviders.of(this).get(AddressViewModel::class.java)
        helper = PhotoPickDialog(this)
        helper!!.setOnPhotoPickListener(EditDevicePhotoListener(this@EditDeviceActivity))
        back_toolbar.setOnClickListener(EditDeviceFinishListener(this@EditDeviceActivity))
        //提交图片
        val manager = FullyGridLayoutManager(
                this,
                3, GridLayoutManager.VERTICAL, false
        )
        recyclerView.layoutManager = manager
        imageAdapter = GridImageAdapter(this, EditDeviceGridImageListener(this@EditDeviceActivity))
        // Seeds the grid with whatever localMediaList holds at this moment, which may be null
        // before any photo exists; the grid then caps picks at three images.
        imageAdapter!!.setData(mViewModel.localMediaList.value)
        imageAdapter!!.selectMax = 3
        recyclerView.adapter = imageAdapter
        // Tapping the gateway field is handled by EditDeviceSubmitListener.
        tv_subordinate_to_the_gateway.setOnClickListener(EditDeviceSubmitListener(this))
        tv_country.setOnClickListener(EditDeviceChooseCountryListener(this@EditDeviceActivity))
        tv_provinces_of_install.setOnClickListener(AddressChooseListener(this@EditDeviceActivity))
        tv_complete.setOnClickListener(EditDeviceSaveClickListener(this@EditDeviceActivity))

    }

    // Dismisses any dialog already showing before showing again, so repeated calls do not stack
    // dialogs; the same fragment instance is created on the first call and reused after.
    fun showLoading() {
        TraceLog.log("UserRepository", "showLoading!!!!")
        hideLoading()
        if (loadingDialog == null)
            loadingDialog = LoadingDialogFragment()
        loadingDialog?.show(supportFragmentManager, "")
    }

    fun hideLoading() {
        TraceLog.log("UserRepository", "hideLoading!!!!")
        // Does nothing when the dialog was never created.
        loadingDialog?.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // Every item picked in the picker is passed straight to the view model for
                    // upload.
                    mViewModel.uploadImages(PictureSelector.obtainMultipleResult(data))
                }
                // country selection result
                0->{
                    if (resultCode == Activity.RESULT_OK) {
                        tv_country.text = data!!.getStringExtra("name")
                        // Clearing the province text and the stored area and country codes makes
                        // the user pick a province again for the new country, and isFormValid
                        // stays false until they do.
                        tv_provinces_of_install.text=""
                        addressViewModel.selectedAreaName.value=""
                        addressViewModel.selectedCountryCode.value = ""
                        addressViewModel.selectedAreaCode.value = ""
                        addressViewModel.selectedCountryName.value = data.getStringExtra("name")
                        gateway=null
                        countryName=data.getStringExtra("name")
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // Request code 0 shows a toast for the outcome; an empty grantResults counts as
            // failure, and only the first permission is checked.
            0 -> {
                Toast.makeText(
                        this,
                        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) resources.getString(
                                R.string.permission_success
                        )
                        else resources.getString(R.string.permission_fail),
                        Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun startObserve() {
        mViewModel.apply {
            // Every observer is tied to this activity's lifecycle and holds a reference to it, so
            // updates stop when the screen is destroyed.
            deviceDetail.observe(this@EditDeviceActivity, EditDeviceDataObserver<Any>(this@EditDeviceActivity))
            commonDataList.observe(this@EditDeviceActivity, GatewaySelectObserver(this@EditDeviceActivity))
            imageList.observe(this@EditDeviceActivity, DevicePhotoObserver(this@EditDeviceActivity))
            submitSuccess.observe(this@EditDeviceActivity, EditDeviceFinishObserver(this@EditDeviceActivity))
            message.observe(this@EditDeviceActivity, ImageErrorObserver(this@EditDeviceActivity))
            mException.observe(this@EditDeviceActivity, EditDeviceErrorObserver(this@EditDeviceActivity))
        }
        addressViewModel.apply {
            // This observer also receives the address view model, the receiver of the enclosing
            // apply.
            loadState.observe(this@EditDeviceActivity, EditDeviceObserver(this,this@EditDeviceActivity))
            // addressData, message and countryList share single INSTANCE observers that are not
            // tied to this activity.
            addressData.observe(this@EditDeviceActivity, AddressDataNoopObserver.INSTANCE)
            message.observe(this@EditDeviceActivity, MessageObserver.INSTANCE)
            countryList.observe(this@EditDeviceActivity, CountryListNoopObserver.INSTANCE)
            state.observe(this@EditDeviceActivity,EditDeviceStateObserver(this@EditDeviceActivity))
        }
    }

}
