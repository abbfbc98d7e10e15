/*
 * Runs the screen for adding a device to an installation work order: it fills the country and
 * address fields from saved preferences, and it picks a direct device or a child device from the
 * "gatewayId" intent extra. User actions go to listener objects that are built with this activity.
 * Those listeners, and the activity's own result callbacks, call into InstallAddDeviceViewModel to
 * scan, upload photos and look up presets. The view model's LiveData results come back through the
 * observers registered in startObserve. initData reads addressViewModel, which only initView
 * assigns, so initView has to run first.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import app.resources.isInternationalPublish
import app.common.util.AppPrefs
import app.common.util.TraceLog
import app.dialog.listener.CityPickerDialog
import app.dialog.listener.PhotoPickDialog
import app.workorder.listeners.AddressChangeIgnoreObserver
import app.workorder.listeners.AddressChangeObserver
import app.workorder.listeners.CountryListClearObserver
import app.workorder.listeners.DevicePresetObserver
import app.workorder.listeners.ErrorMessageLogObserver
import app.workorder.listeners.InstallAddDeviceCloseListener
import app.workorder.listeners.InstallAddDeviceMessageObserver
import app.workorder.listeners.InstallAddDeviceStartObserver
import app.workorder.listeners.InstallAddDeviceStateObserver
import app.workorder.listeners.InstallAddErrorObserver
import app.workorder.listeners.InstallBindUserClickListener
import app.workorder.listeners.InstallChooseCountryListener
import app.workorder.listeners.InstallDeviceConfirmObserver
import app.workorder.listeners.InstallDeviceCountryClickListener
import app.workorder.listeners.InstallDeviceEditorListener
import app.workorder.listeners.InstallDevicePhotoListener
import app.workorder.listeners.InstallDevicePhotoListener2
import app.workorder.listeners.InstallImagesObserver
import app.workorder.listeners.InstallLocationObserver
import app.workorder.listeners.InstallRemarkWatcher
import app.workorder.listeners.InstallSubmitClickListener
import app.workorder.listeners.LocationPermissionListener
import app.workorder.listeners.ScanStartListener
import app.workorder.listeners.VerificationCodeCountdownObserver
import app.workorder.listeners.VerificationCodeObserver

import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.GridImageAdapter
import com.pelralia.siter.manager.model.vo.CountryData
import com.pelralia.siter.manager.ui.fragments.my.AddressViewModel
import com.pelralia.siter.manager.widget.FullyGridLayoutManager
import com.pelralia.siter.manager.widget.LoadingDialogFragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig

import kotlinx.android.synthetic.main.activity_device_add.*

class InstallAddDeviceActivity : BaseVMActivity<InstallAddDeviceViewModel>() {

    // Photo-pick dialog whose pick events go to an InstallDevicePhotoListener that is bound to
    // this activity.
    var scanHelper: PhotoPickDialog? = null
    var imageAdapter: GridImageAdapter? = null
    // Set to "direct" or "child" in initData and sent with every scanned code to getPreset, so
    // reading it before initData would throw.
    lateinit var deviceType:String
    // Set back to null whenever a new country is picked in onActivityResult.
    var deviceInfo: CityPickerDialog? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    lateinit var addressViewModel: AddressViewModel
    // Assigned in both branches of initData, which is why the later non-null assertion holds, and
    // replaced after each country pick.
    var countryData: CountryData? = null
    // Created once by showLoading and reused; hideLoading dismisses it but keeps the instance.
    var loadingDialog: LoadingDialogFragment? = null
    override fun getBarColorId(): Int =R.color.colorWhite

    override fun getLayoutResId(): Int = R.layout.activity_device_add

    override fun initData() {

        // A saved country is restored only when both its name and its code are non-empty;
        // otherwise the screen falls back to the default country.
        if (AppPrefs.instance.countryName.isNotEmpty()&&AppPrefs.instance.countryCode.isNotEmpty())  {
            countryData = CountryData(AppPrefs.instance.countryCode,AppPrefs.instance.countryName)
            addressViewModel.selectedCountryName.value=AppPrefs.instance.countryName
            // Joins the saved parts with no separator: province "A", city "B" and region "C" show
            // as "ABC".
            tv_provinces_of_install.text = AppPrefs.instance.provinceName + AppPrefs.instance.cityName + AppPrefs.instance.regionName
            addressViewModel.selectedAreaName.value=AppPrefs.instance.provinceName
            addressViewModel.selectedCountryCode.value=AppPrefs.instance.cityName
            addressViewModel.selectedAreaCode.value=AppPrefs.instance.regionName
        } else {
            // Fallback country with code "1" and the localized name; setCountry stores it in
            // preferences as well.
            countryData = CountryData("1", resources.getString(R.string.china))
            addressViewModel.selectedCountryName.value=resources.getString(R.string.china)
            AppPrefs.instance.setCountry(resources.getString(R.string.china),"1")
        }
        tv_country.text = countryData!!.name
        tv_detailed_address.setText(AppPrefs.instance.orderAddress)
        tv_subordinate_to_the_project.text=intent.getStringExtra("projectName")
        // A null or empty gatewayId means the device attaches directly, so the gateway row is
        // hidden; any other value makes it a child device with the gateway name shown.
        if (intent.getStringExtra("gatewayId").isNullOrEmpty()) {
            title_toolbar.text = resources.getString(R.string.add_item)
            deviceType="direct"
            ll_subordinate_to_the_gateway.visibility=View.GONE
        } else {
            title_toolbar.text = resources.getString(R.string.add_sub_device)
            deviceType="child"
            ll_subordinate_to_the_gateway.visibility=View.VISIBLE
            tv_subordinate_to_the_gateway.text=intent.getStringExtra("gatewayName")
        }

        // The binding-user hint asks for phone or email in international builds and for a phone
        // number only in other builds.
        if (isInternationalPublish()) {
            tv_binding_user.hint =getString(R.string.please_input_phone_email)
        } else {
            tv_binding_user.hint =getString(R.string.please_input_phone_number)
        }

        // Location starts only when permission is already held. The request uses code 0, and its
        // result handler only shows a toast, so a grant made here does not start location during
        // this visit.
        if (ContextCompat.checkSelfPermission(
                this,
                "android.permission.ACCESS_FINE_LOCATION"
            ) == PackageManager.PERMISSION_DENIED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf("android.permission.ACCESS_FINE_LOCATION"), 0
            )
        } else {
            mViewModel.startLocation()
        }
    }

    override fun initView() {
        // Scoped to this activity, so the observers in startObserve and the writes in initData and
        // onActivityResult all share one instance.
        addressViewModel = ViewModelProviders.of(this).get(AddressViewModel::class.java)
        back_toolbar.setOnClickListener(
            InstallAddDeviceCloseListener(this)
        )
        scanHelper=PhotoPickDialog(this)
        scanHelper!!.setOnPhotoPickListener(InstallDevicePhotoListener(this))
        scan.setOnClickListener(
            ScanStartListener(this)
        )

        tv_device_number.setOnEditorActionListener(
            InstallDeviceEditorListener(this)
        )
        tv_country.setOnClickListener(
            InstallChooseCountryListener(this)
        )

        tv_provinces_of_install.setOnClickListener(
            InstallDeviceCountryClickListener(this)
        )


        // Three columns, matching the adapter's maximum of three images.
        val manager = FullyGridLayoutManager(
            this,
            3,
            GridLayoutManager.VERTICAL,
            false
        )
        recyclerView.layoutManager = manager
        imageAdapter = GridImageAdapter(this,
            InstallDevicePhotoListener2(this)
        )
        // Seeds the grid with whatever media the view model already holds.
        imageAdapter!!.setData(mViewModel.selectedMedia.value)
        imageAdapter!!.setMaxSize(3)
        recyclerView.adapter = imageAdapter

        edit_remark.addTextChangedListener(InstallRemarkWatcher(this))

        iv_detailed_address_icon.setOnClickListener(
            LocationPermissionListener(this)
        )

        tv_complete.setOnClickListener(
            InstallSubmitClickListener( this)
        )
        tv_get_verification_code.setOnClickListener(
            InstallBindUserClickListener(this)
        )
    }

    // Dispatches on request code: CHOOSE_REQUEST uploads picked photos, 0 applies a picked
    // country, and 6 handles a scanned device code. Any result other than RESULT_OK returns before
    // dispatch.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != RESULT_OK) return
        when (requestCode) {
            //picked photos
            PictureConfig.CHOOSE_REQUEST ->{
                val selectList =
                    PictureSelector.obtainMultipleResult(data)
                mViewModel.upLoad(selectList)
            }

            //pick country list
            0 -> {
                if (resultCode == RESULT_OK) {
                    tv_country.text = data!!.getStringExtra("name")
                    // A new country invalidates the old province, area and region selections, so
                    // those fields are cleared before the new name is stored.
                    tv_provinces_of_install.text=""
                    AppPrefs.instance.setCountry(data.getStringExtra("name"),data.getStringExtra("code"))
                    addressViewModel.selectedAreaName.value=""
                    addressViewModel.selectedCountryCode.value=""
                    addressViewModel.selectedAreaCode.value=""
                    addressViewModel.selectedCountryName.value=data.getStringExtra("name")
                    deviceInfo=  null
                    countryData =
                        CountryData(
                            data.getStringExtra("code"),
                            data.getStringExtra("name")
                        )
                }

            }

            //get device qr code
            6 -> {
                // The scanner returns its text under "result"; it is looked up together with
                // deviceType, so the same code can resolve differently for direct and child
                // devices.
                mViewModel.getPreset(data!!.getStringExtra("result"),deviceType)
            }
           }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            0 -> {
                // A value of 0 is PERMISSION_GRANTED; an empty results array, as when the request
                // is interrupted, counts as failure.
                val toast=if (grantResults.isNotEmpty() && grantResults[0] == 0) resources.getString(R.string.permission_success) else resources.getString(R.string.permission_fail)
                Toast.makeText(this, toast, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * 判断输入是否有效
     */
    fun isInputValid(): Boolean {
        // All six fields must be non-empty. The binding user is optional, but if one is entered a
        // verification code is required: user "x" with an empty code gives false.
        return tv_device_number.text.toString().isNotEmpty() &&
                tv_device_name.text.toString().isNotEmpty() &&
                tv_detailed_address.text.toString().isNotEmpty() &&
                tv_location_address.text.toString().isNotEmpty() &&
                tv_room_number.text.toString().isNotEmpty() &&
                tv_country.text.toString().isNotEmpty() &&
                !(tv_binding_user.text.toString().isNotEmpty() && tv_verification_code.text.toString().isEmpty())
    }


    fun hideLoading() {
        TraceLog.log("UserRepository","hideLoading!!!!")
        // The instance is kept after dismissing, so the next showLoading reuses it.
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
        }
    }

    // Dismisses any dialog already showing before showing it again, then shows it with an empty
    // tag.
    fun showLoading() {
        TraceLog.log("UserRepository","showLoading!!!!")
        hideLoading()
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFragment()
        }
        loadingDialog?.show(supportFragmentManager,"")

    }
    companion object{

    }

    override fun providerVMClass(): Class<InstallAddDeviceViewModel> =InstallAddDeviceViewModel::class.java

    // Every observer is tied to this activity's lifecycle. Most of them get the activity itself,
    // so that they can update its views and call showLoading and hideLoading.
    override fun startObserve() {
        mViewModel.devicePresetInfo.observe(
            this,
            DevicePresetObserver(this)
        )

        mViewModel.uploadList.observe(this,
            InstallImagesObserver(this)
        )

        mViewModel.addSuccess.observe(
            this,
            InstallDeviceConfirmObserver(this)
        )
        mViewModel.locationData.observe(
            this,
            InstallLocationObserver(this)
        )
        mViewModel.countDownTime.observe(
            this,
            VerificationCodeCountdownObserver(this)
        )
        mViewModel.countDownStatus.observe(
            this,
            VerificationCodeObserver(this)
        )
        mViewModel.loading.observe(this,
            InstallAddDeviceStartObserver(this)
        )

        mViewModel.message.observe(this,
            InstallAddDeviceMessageObserver(this)
        )

        mViewModel.mException.observe(this,
            InstallAddErrorObserver(this)
        )


        // Only this observer also gets the address view model, alongside the activity.
        addressViewModel.loadState.observe(this, AddressChangeObserver(addressViewModel,this))
        // These three observers are shared singletons, and none of them is given the activity.
        addressViewModel.addressData.observe(this, AddressChangeIgnoreObserver.INSTANCE)
        addressViewModel.message.observe(this, ErrorMessageLogObserver.INSTANCE)
        addressViewModel.countryList.observe(this, CountryListClearObserver.INSTANCE)
        addressViewModel.state.observe(this,
            InstallAddDeviceStateObserver(this)
        )
    }
}
