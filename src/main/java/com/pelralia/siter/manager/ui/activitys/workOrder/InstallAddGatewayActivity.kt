/*
 * Drives the add-gateway form. initView wires each widget to a listener object that is given this
 * activity, startObserve connects the LiveData of both view models to observer objects, and
 * initData fills defaults from AppPrefs and the launching intent before it starts location.
 * Results from child screens return through onActivityResult: picked images go to upload, a chosen
 * country goes into the view and AppPrefs, and a result string goes to the preset lookup. The
 * country choice is held in three places, the country field, the AddressViewModel selection values
 * and AppPrefs, and both paths that set a new country write all three.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import app.resources.isInternationalPublish
import app.workorder.listeners.RemarkTextWatcher2
import app.workorder.listeners.InstallLocationPermissionClickListener
import app.workorder.listeners.InstallBindClickListener
import app.workorder.listeners.InstallAddCloseClickListener
import app.workorder.listeners.InstallPhotoPickerCallback
import app.workorder.listeners.InstallAddGatewayScanClickListener
import app.workorder.listeners.InstallGatewayEditorActionListener
import app.workorder.listeners.InstallAddGatewayChooseCountryListener
import app.workorder.listeners.InstallCountrySelectListener
import app.workorder.listeners.InstallGatewayGridImageListener
import app.workorder.listeners.InstallGatewaySubmitListener
import app.workorder.listeners.InstallGatewayAddressObserver
import app.workorder.listeners.InstallAddGatewayStateObserver
import app.workorder.listeners.GatewayPresetInfoObserver
import app.workorder.listeners.GatewayImageListObserver
import app.workorder.listeners.InstallAddGatewayContinueObserver
import app.workorder.listeners.InstallLocationObserver2
import app.workorder.listeners.VerificationCountdownObserver
import app.workorder.listeners.VerificationCodeColorObserver
import app.workorder.listeners.CountdownStartObserver
import app.workorder.listeners.InstallGatewayImageObserver
import app.workorder.listeners.GatewayNetworkErrorObserver
import app.workorder.listeners.AddressNoopObserver
import app.workorder.listeners.MessageDisplayObserver
import app.workorder.listeners.CountryListObserver
import app.common.util.AppPrefs
import app.common.util.TraceLog
import app.dialog.listener.PhotoPickDialog
import app.dialog.listener.CityPickerDialog

import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.GridImageAdapter
import com.pelralia.siter.manager.model.vo.CountryData
import com.pelralia.siter.manager.ui.fragments.my.AddressViewModel
import com.pelralia.siter.manager.widget.FullyGridLayoutManager
import com.pelralia.siter.manager.widget.LoadingDialogFragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig

import kotlinx.android.synthetic.main.activity_gateway_add.*

//新增网关页面
class InstallAddGatewayActivity : BaseVMActivity<InstallAddGatewayViewModel>() {
    // Holds the PhotoPickDialog created in initView, where InstallPhotoPickerCallback is attached
    // to it; it stays null until initView runs.
    var locationHelper: PhotoPickDialog? = null
    var imageAdapter: GridImageAdapter? = null
    lateinit var addressViewModel: AddressViewModel
    // Currently selected country, set in initData from AppPrefs or a default and replaced whenever
    // a country comes back in onActivityResult.
    var country: CountryData? = null
    // Set back to null whenever a new country comes back from the picker, along with the area
    // selection.
    var poiInfo: CityPickerDialog? = null
    var latitude = 0.0
    var longitude = 0.0
    // A single loading dialog, created the first time showLoading needs it and reused after that.
    private var loadingDialog: LoadingDialogFragment? = null
    override fun providerVMClass() = InstallAddGatewayViewModel::class.java
    override fun getBarColorId() = R.color.colorWhite
    override fun getLayoutResId() = R.layout.activity_gateway_add

    companion object

    //显示加载框
    fun showLoading(){
        TraceLog.log("UserRepository", "showLoading!!!!")
        // Dismisses first, so calling showLoading again does not show the same fragment instance a
        // second time.
        hideLoading()
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFragment()
        }
        loadingDialog!!.show(supportFragmentManager, "")
    }
    //隐藏加载框
    fun hideLoading(){
        TraceLog.log("UserRepository", "hideLoading!!!!")
        loadingDialog?.dismiss()
    }


    // Every subscription uses this activity as the lifecycle owner, so observers get values only
    // while it is at least started and are removed when it is destroyed. Each observer gets the
    // activity so that it can update the views itself.
    override fun startObserve() {
        mViewModel.apply {
            //预设值展示
            presetInfo.observe(this@InstallAddGatewayActivity, GatewayPresetInfoObserver<Any>(this@InstallAddGatewayActivity))
            //图片展示
            mUpLoadList.observe(this@InstallAddGatewayActivity, GatewayImageListObserver<Any>(this@InstallAddGatewayActivity))
            //添加网关 成功 继续添加网关
            addResult.observe(this@InstallAddGatewayActivity, InstallAddGatewayContinueObserver(this@InstallAddGatewayActivity))
            //地理位置 定位
            locationLiveData.observe(this@InstallAddGatewayActivity, InstallLocationObserver2(this@InstallAddGatewayActivity))
            totalCount.observe(this@InstallAddGatewayActivity, VerificationCountdownObserver(this@InstallAddGatewayActivity))
            countStatus.observe(this@InstallAddGatewayActivity, VerificationCodeColorObserver(this@InstallAddGatewayActivity))
            verifyCodeSent.observe(this@InstallAddGatewayActivity, CountdownStartObserver(this@InstallAddGatewayActivity))
            errorMsg.observe(this@InstallAddGatewayActivity, InstallGatewayImageObserver(this@InstallAddGatewayActivity))

            with(mException){
                observe(this@InstallAddGatewayActivity, GatewayNetworkErrorObserver(this@InstallAddGatewayActivity))
            }

        }
        // addressViewModel is lateinit and is assigned in initView; reading it before that throws
        // UninitializedPropertyAccessException. The address, message and country list streams use
        // shared INSTANCE observers rather than observers built for this activity.
        addressViewModel.apply {
            loadState.observe(
                this@InstallAddGatewayActivity,
                InstallGatewayAddressObserver<Any>(this,this@InstallAddGatewayActivity)
            )
            addressData.observe(this@InstallAddGatewayActivity,AddressNoopObserver.INSTANCE)
            message.observe(this@InstallAddGatewayActivity,MessageDisplayObserver.INSTANCE)
            countryList.observe(this@InstallAddGatewayActivity,CountryListObserver.INSTANCE)
            with(state){
                observe(this@InstallAddGatewayActivity, InstallAddGatewayStateObserver(this@InstallAddGatewayActivity))
            }
        }



    }


    // Returns false at the first empty required field, checked in this order: number, name,
    // detailed address, location address, country. The verification code is required only when a
    // binding user is entered. With all five filled and the binding user empty the result is true;
    // with binding user "x" and an empty code it is false. Text is not trimmed, so a field with
    // only spaces passes.
    fun isInputValid(): Boolean {
        val gatewayNumber = tv_gateway_number.text.toString()

        if (gatewayNumber.isEmpty()) {
            return false
        }

        val gatewayName = tv_gateway_name.text.toString()
        if (gatewayName.isEmpty()) {
            return false
        }

        // 检查详细地址
        val address = tv_detailed_address.text.toString()
        if (address.isEmpty()) {
            return false
        }

        // 检查位置地址
        val locationAddress = tv_location_address.text.toString()
        if (locationAddress.isEmpty()) {
            return false
        }

        // 检查国家
        val country = tv_country.text.toString()
        if (country.isEmpty()) {
            return false
        }

        // 检查绑定用户
        val bindingUser = tv_binding_user.text.toString()
        if (bindingUser.isNotEmpty()) {
            // 检查验证码（仅当绑定了用户）
            val verificationCode = tv_verification_code.text.toString()
            if (verificationCode.isEmpty()) {
                return false
            }
        }

        // 所有字段都通过验证
        return true
    }



    // Handles only request code 0, which is the code initData uses for the fine location request.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 0) {
            // Shows the success text only when the first result equals 0, the value of
            // PERMISSION_GRANTED. An empty result array, as when the request is interrupted, shows
            // the failure text.
            Toast.makeText(
                this,
                if (grantResults.isNotEmpty() && grantResults[0] == 0) resources.getString(R.string.permission_success) else resources.getString(
                    R.string.permission_fail
                ), Toast.LENGTH_LONG
            ).show()
            // Location starts only after a grant, the same as the already-granted branch of
            // initData.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mViewModel.startLocation()
            }
        }

    }

    override fun initView() {
        // Created here because startObserve and initData both read this lateinit property.
        addressViewModel = ViewModelProviders.of(this).get(AddressViewModel::class.java)
        title_toolbar.text = resources.getString(R.string.add_gateway)

        back_toolbar.setOnClickListener(InstallAddCloseClickListener(this))
        locationHelper = PhotoPickDialog(this@InstallAddGatewayActivity)
        locationHelper!!.setOnPhotoPickListener(InstallPhotoPickerCallback(this@InstallAddGatewayActivity))


        tv_scan.setOnClickListener(InstallAddGatewayScanClickListener(this@InstallAddGatewayActivity) )



        tv_gateway_number.setOnEditorActionListener(InstallGatewayEditorActionListener(this))


        tv_country.setOnClickListener(InstallAddGatewayChooseCountryListener(this))

        tv_provinces_of_install.setOnClickListener(InstallCountrySelectListener(this))

        //每行3张图片
        val manager: FullyGridLayoutManager = FullyGridLayoutManager(
            this, 3, GridLayoutManager.VERTICAL, false
        )
        recyclerView.layoutManager = manager

        imageAdapter = GridImageAdapter(this,InstallGatewayGridImageListener(this) )

        // The adapter starts from whatever selectedMedia already holds, not from an empty list.
        imageAdapter!!.setList(mViewModel.selectedMedia.value)

        //最多3张图
        imageAdapter!!.selectMax = 3

        recyclerView.adapter = imageAdapter

        edit_remark.addTextChangedListener(RemarkTextWatcher2(this))


        tv_complete.setOnClickListener(InstallGatewaySubmitListener(this))

        iv_location_address_icon.setOnClickListener(InstallLocationPermissionClickListener(this))

        tv_get_verification_code.setOnClickListener(InstallBindClickListener(this))
    }

    // Restores the last country and area when AppPrefs has both a country name and a country code.
    // Otherwise it falls back to the China string with code "1" and saves that, so the next launch
    // takes the restore branch.
    override fun initData() {

        if (AppPrefs.countryName.isNotEmpty() && AppPrefs.countryCode.isNotEmpty()) {
            country = CountryData(
                AppPrefs.countryCode,
                AppPrefs.countryName
            )
            addressViewModel.selectedCountryName.value = AppPrefs.countryName

            // The three names are joined with no separator, so province "A", city "B" and region
            // "C" show as "ABC".
            tv_provinces_of_install.run {
                text =
                    AppPrefs.provinceName + AppPrefs.cityName + AppPrefs.regionName
            }
            addressViewModel.selectedAreaName.value = AppPrefs.provinceName
            addressViewModel.selectedCountryCode.value = AppPrefs.cityName
            addressViewModel.selectedAreaCode.value = AppPrefs.regionName
        } else {

            country = CountryData("1", resources.getString(R.string.china))
            addressViewModel.selectedCountryName.value = resources.getString(R.string.china)
            AppPrefs.setCountry(resources.getString(R.string.china), "1")

        }


        // country is non-null here because both branches above assign it.
        tv_country.text = country!!.name


        // Shows the "projectName" extra from the launching intent; if the extra is missing, the
        // field shows empty.
        tv_project.text = intent.getStringExtra("projectName")

        tv_detailed_address.setText(AppPrefs.orderAddress)


        //如果app为国际版，绑定客户提示为邮箱、手机号码，否则为手机号码
        if (isInternationalPublish()) {
            tv_binding_user.hint = getString(R.string.please_input_phone_email)
        } else {
            tv_binding_user.hint = getString(R.string.please_input_phone_number)
        }

        // When fine location is already granted, location starts at once. Otherwise the request
        // uses code 0 and onRequestPermissionsResult starts location after a grant.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_DENIED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                0
            )
        } else {
            mViewModel.startLocation()
        }
    }

    //图片选择
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancelled picker, are ignored for every request
        // code.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // Turns the picker's result intent into the selected media list and passes it
                    // to the view model to upload.
                    val list = PictureSelector.obtainMultipleResult(data)
                    mViewModel.upLoad(list)
                }
                // Request code 0 returns a picked country in the "name" and "code" extras. The
                // country field, AppPrefs and the address view model selection are updated
                // together, and the old province, city and region text and values are cleared,
                // since they belonged to the previous country.
                0 -> {
                    if (resultCode == RESULT_OK) {
                        tv_country.text = data!!.getStringExtra("name")
                        tv_provinces_of_install.text = ""
                        AppPrefs.setCountry(data.getStringExtra("name"), data.getStringExtra("code"))
                        addressViewModel.selectedAreaName.value = ""
                        addressViewModel.selectedCountryCode.value = ""
                        addressViewModel.selectedAreaCode.value = ""
                        addressViewModel.selectedCountryName.value = data.getStringExtra("name")
                        poiInfo = null

                        country = CountryData(
                            data.getStringExtra("code"),
                            data.getStringExtra("name")
                        )
                    }
                }

                // Request code 5 returns a "result" string extra, which is passed to getPreset;
                // its answer arrives through presetInfo, which startObserve observes.
                5 -> {
                    mViewModel.getPreset(data!!.getStringExtra("result"))
                }

            }
        }


    }
}
