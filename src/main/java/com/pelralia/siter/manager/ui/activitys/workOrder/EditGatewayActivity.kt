/*
 * Screen for editing a gateway. It loads the gateway's detail using the id passed in the intent,
 * shows its photos in a three-column grid, and lets the user choose country and install province
 * before submitting. Clicks and LiveData updates are handled by small listener and observer
 * objects that are each given this activity, so the non-private fields and helper methods here are
 * what those objects can reach. Results from the photo picker and the country screen arrive in
 * onActivityResult. Photos are forwarded to the view model for upload, and a new country resets
 * the province choice.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.listener.CityPickerDialog
import app.dialog.listener.PhotoPickDialog
import app.workorder.listeners.AddressDataIgnoreObserver
import app.workorder.listeners.AddressViewModelObserver
import app.workorder.listeners.CountryListIgnoreObserver
import app.workorder.listeners.EditGatewayDataObserver
import app.workorder.listeners.EditGatewayImageListener
import app.workorder.listeners.EditGatewayImagesObserver
import app.workorder.listeners.EditGatewayPhotoListener
import app.workorder.listeners.EditGatewayStateObserver
import app.workorder.listeners.EditGatewayCountryClickListener
import app.workorder.listeners.EditGatewaySubmitListener
import app.workorder.listeners.ElectricSourceObserver
import app.workorder.listeners.GatewayChooseCountryListener
import app.workorder.listeners.GatewayCloseListener
import app.workorder.listeners.GatewayErrorObserver
import app.workorder.listeners.GatewayFinishObserver
import app.workorder.listeners.GatewaySaveListener
import app.workorder.listeners.LogStringObserver
import app.workorder.listeners.ToastMessageObserver
import app.common.util.Logger
import com.pelralia.base.base.BaseVMActivity
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.GridImageAdapter
import com.pelralia.siter.manager.model.vo.CommonData
import com.pelralia.siter.manager.ui.fragments.my.AddressViewModel
import com.pelralia.siter.manager.widget.FullyGridLayoutManager
import com.pelralia.siter.manager.widget.LoadingDialogFragment
import com.pelralia.siter.manager.widget.SelectDialog
import com.luck.picture.lib.PictureSelector
import kotlinx.android.synthetic.main.activity_edit_gateway.*

class EditGatewayActivity : BaseVMActivity<EditGatewayViewModel>() {
    // Not private, so the listener objects built with this activity can reach it. It stays null
    // until something assigns it.
    var selectDialog: SelectDialog<CommonData>? = null
    // Created on the first showLoading call and reused after that. While it is still null,
    // hideLoading does nothing.
    private var loadingDialog: LoadingDialogFragment? = null

    var adapterHelper: PhotoPickDialog? = null

    var imageAdapter: GridImageAdapter? = null

    // Set to null whenever a new country comes back in onActivityResult, so no picker built for
    // the previous country is kept.
    var optionsPicker: CityPickerDialog? = null
    // Activity-scoped view model that holds the selected country and area codes. It is lateinit,
    // so any access before initView assigns it throws.
    lateinit var addressViewModel: AddressViewModel
    // Last country name returned by the country screen; null until one is chosen.
    var countryName: String? = null

    override fun getBarColorId(): Int {
        return R.color.colorWhite
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_edit_gateway
    }

    override fun initData() {
        // getStringExtra returns null when the caller passed no gatewayId, and that null goes to
        // getDetail unchanged.
        val gatewayId = intent.getStringExtra("gatewayId")
        mViewModel.getDetail(gatewayId)
    }



    override fun initView() {
        addressViewModel = ViewModelProviders.of(this).get(AddressViewModel::class.java)
        adapterHelper = PhotoPickDialog(this)
        // Photo picks made through the dialog are routed to EditGatewayPhotoListener, which is
        // given this activity.
        adapterHelper!!.setOnPhotoPickListener(EditGatewayPhotoListener(this))


        back_toolbar.setOnClickListener(GatewayCloseListener(this))
        title_toolbar.text = resources.getString(R.string.gateway) + resources.getString(R.string.edit)
        // Three columns, vertical scrolling, not reversed.
        val manager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = manager
        imageAdapter = GridImageAdapter(this,EditGatewayImageListener(this))
        // Seeds the grid with the view model's current local media, which may still be null here,
        // and caps the selection at three images.
        imageAdapter!!.apply {
            setList(mViewModel.localMedia.value)
            selectMax = 3
        }
        recyclerView.adapter = imageAdapter

        tv_electric_source.setOnClickListener(GatewaySaveListener(this))
        tv_country.setOnClickListener(GatewayChooseCountryListener(this))
        tv_provinces_of_install.setOnClickListener(
            EditGatewayCountryClickListener(
                this
            )
        )
        tv_complete.setOnClickListener(
            EditGatewaySubmitListener(
                this
            )
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 188 carries photo picker results and 0 carries the country screen's result.
        // Any other code, or any result other than RESULT_OK, is ignored.
        when (requestCode) {
            188 -> {
                if (resultCode == RESULT_OK) {
                    // PictureSelector.obtainMultipleResult pulls the chosen media out of the
                    // returned intent, and the list goes straight to the view model for upload.
                    mViewModel.upLoad(PictureSelector.obtainMultipleResult(data))

                }
            }
            0 -> {
                if (resultCode == RESULT_OK) {
                    tv_country.text = data!!.getStringExtra("name")
                    // A new country makes the chosen province invalid. So the province text and
                    // the stored area name, country code and area code are all cleared before the
                    // new country name is saved.
                    tv_provinces_of_install.text = ""
                    addressViewModel.selectedAreaName.value=""
                    addressViewModel.selectedCountryCode.value=""
                    addressViewModel.selectedAreaCode.value=""
                    addressViewModel.selectedCountryName.value=data.getStringExtra("name")
                    optionsPicker = null
                    countryName  = data.getStringExtra("name")
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 0) {
            // An empty grantResults array counts as a failure, so a cancelled request shows the
            // failure toast. Only the first permission's result is checked.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.permission_success),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    this,
                    resources.getString(R.string.permission_fail),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun providerVMClass(): Class<EditGatewayViewModel>? {
        return EditGatewayViewModel::class.java
    }

    override fun startObserve() {
        // Each observer is bound to this activity's lifecycle, so LiveData stops delivering to it
        // once the activity is destroyed.
        mViewModel.detail.observe(this, EditGatewayDataObserver(this))
        mViewModel.powerList.observe(this, ElectricSourceObserver(this))
        mViewModel.editSuccess.observe(this, GatewayFinishObserver(this))
        mViewModel.mUpLoadList.observe(this, EditGatewayImagesObserver(this))
        mViewModel.message.observe(this, ToastMessageObserver(this))
        mViewModel.mException.observe(this,GatewayErrorObserver(this))

        addressViewModel.loadState.observe(this, AddressViewModelObserver(addressViewModel, this))
        // These three streams use shared singleton observers that are not given this activity.
        addressViewModel.addressData.observe(this, AddressDataIgnoreObserver.INSTANCE)
        addressViewModel.message.observe(this,LogStringObserver.INSTANCE)
        addressViewModel.countryList.observe(this,CountryListIgnoreObserver.INSTANCE)
        addressViewModel.state.observe(this, EditGatewayStateObserver(this))

    }
    fun showLoading() {
        Logger.log(
            "UserRepository",
            "showLoading!!!!"
        )
        // Dismissing first means a repeated showLoading call does not leave two dialogs; the same
        // fragment instance is shown again.
        hideLoading()
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFragment()
        }
        loadingDialog?.show(supportFragmentManager, "")

    }


    fun hideLoading() {
        Logger.log(
            "UserRepository",
            "hideLoading!!!!"
        )
        loadingDialog?.dismiss()

    }

    var pendingName: String = ""


    fun isFormValid(): Boolean {

        // True only when all five text fields are non-empty. For example, if number, name, address
        // and country are filled but the province is blank, the result is false.
        return !(tv_gateway_number.text.toString().isEmpty()
                || tv_gateway_name.text.toString().isEmpty()
                || tv_install_address.text.toString().isEmpty()
                ||(tv_country.text.toString().isEmpty()|| tv_provinces_of_install.text.toString().isEmpty()))
    }

}
