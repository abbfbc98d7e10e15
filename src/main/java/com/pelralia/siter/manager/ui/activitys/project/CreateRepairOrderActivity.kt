/*
 * Shows the details of a faulty device or gateway, passed in through intent extras, and lets the
 * user submit a repair order with a remark. launch packs the values into extras. initView reads
 * them back into fields before bindViews fills the layout. The submit button sends the project id,
 * code and remark to the view model, and CreateRepairOrderResultObserver handles the view model's
 * createSuccess result.
 */
package com.pelralia.siter.manager.ui.activitys.project

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.common.util.formatDate
import app.common.util.getColor2
import app.ui.project.listeners.CreateRepairOrderResultObserver
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.getTextColor
import com.pelralia.siter.manager.ui.activitys.AbstractActivity

class CreateRepairOrderActivity : AbstractActivity<CreateRepairOrderActivityViewModel>() {
    companion object{
        /**
         * The extra keys written here must match the ones initView reads. room is optional, and
         * isGateway defaults to false, which shows the device labels and the room row.
         */
        fun launch(activity: Activity, projectId: String, code: String, state: String, stateStr: String, fault: String, locationAddress: String, installAddress: String,
                   room: String?, faultDate: Long, orderInfo: String, isGateway: Boolean = false){
            val intent = Intent().apply {
                putExtra("_is_gateway", isGateway)
                putExtra("project_id", projectId)
                putExtra("_code", code)
                putExtra("_state", state)
                putExtra("_state_name", stateStr)
                putExtra("location_Address", locationAddress)
                putExtra("install_Address", installAddress)
                putExtra("fault_date", faultDate)

                // When room is null the key is left out, so getStringExtra returns null in
                // initView and the room text shows an empty string.
                if (room != null) {
                    putExtra("_ROOM", room)
                }
                putExtra("_FAULT", fault)
                putExtra("order_info", orderInfo)
                setClass(activity, CreateRepairOrderActivity::class.java)
            }

            activity.startActivity(intent)
        }
    }

    /**
     * Set to true, this hides the two room views and swaps the number and state titles to the
     * gateway strings.
     */
    private var isGateway = false

    private var projectId: String? = null
    private var code: String? = null
    private var state: String? = null
    private var stateName: String? = null
    private var locationAddress: String? = null
    private var installAddress: String? = null
    /**
     * Read with a default of 0, so a missing extra gives 0 rather than null.
     */
    private var faultDate: Long? = null
    private var room: String? = null
    private var fault: String? = null
    private var orderInfo: String? = null

    /**
     * The same layout serves gateways and devices, and bindViews switches labels and visibility
     * inside it.
     */
    override fun getLayoutResId(): Int {
        return R.layout.activity_project_repair_workorder
    }

    fun submitRepairOrder(){
        // A null project id or code is sent as an empty string, and the remark is read from the
        // edit box at the moment of the tap.
        mViewModel.createOder(projectId ?: "", code ?: "", findViewById<EditText>(R.id.edit_remark).text.toString())
    }

    override fun initView() {
        super.initView()

        // The fields must be filled before bindViews runs, because bindViews only reads them.
        intent?.let {
            isGateway = it.getBooleanExtra("_is_gateway", false)

            projectId = it.getStringExtra("project_id")
            code = it.getStringExtra("_code")
            state = it.getStringExtra("_state")
            stateName = it.getStringExtra("_state_name")
            fault = it.getStringExtra("_FAULT")
            locationAddress = it.getStringExtra("location_Address")
            installAddress = it.getStringExtra("install_Address")
            room = it.getStringExtra("_ROOM")
            faultDate = it.getLongExtra("fault_date", 0)
            orderInfo = it.getStringExtra("order_info")
        }

        bindViews()

        findViewById<TextView>(R.id.title_toolbar).text = getString(R.string.create_repair_order)

        findViewById<TextView>(R.id.tv_create_repair_workorder).setOnClickListener { submitRepairOrder() }
    }

    private fun bindViews(){
        // For a gateway, both the room value and its title are GONE. For a device, both are
        // VISIBLE.
        findViewById<TextView>(R.id.tv_room).visibility = if (isGateway) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_room_title).visibility = if (isGateway) View.GONE else View.VISIBLE

        findViewById<TextView>(R.id.tv_gateway_number_title).text = getString(if (isGateway) R.string.gateway_number else R.string.device_num)
        findViewById<TextView>(R.id.tv_gateway_state_title).text = getString(if (isGateway) R.string.gateway_state else R.string.device_state)

        //编号
        findViewById<TextView>(R.id.tv_gateway_number).text = code ?: ""

        //状态
        findViewById<TextView>(R.id.tv_gateway_state).text = stateName ?: ""
        // The colour comes from the raw state value, while the text shows stateName.
        findViewById<TextView>(R.id.tv_gateway_state).setTextColor(getColor2(getTextColor(state)))

        //待处理设备
        findViewById<TextView>(R.id.tv_deal_with_device).text = orderInfo

        //故障原因
        findViewById<TextView>(R.id.tv_gateway_fault).text = fault ?: ""
        // The fault row is hidden when the fault extra is missing or empty.
        findViewById<TextView>(R.id.tv_gateway_fault).visibility = if (findViewById<TextView>(R.id.tv_gateway_fault).text.isNotEmpty()) View.VISIBLE else View.GONE

        //定位地址
        findViewById<TextView>(R.id.tv_location_address1).text = locationAddress ?: ""
        // The second address line shows the install address, and the first shows the location
        // address.
        findViewById<TextView>(R.id.tv_location_address2).text = installAddress ?: ""

        //房号
        findViewById<TextView>(R.id.tv_room).text = room ?: ""

        //故障时间
        findViewById<TextView>(R.id.tv_time_of_fault_).text = (faultDate ?: 0).formatDate("yyyy.MM.dd HH:mm:ss")
    }

    /**
     * Nothing loads here, because all displayed data arrives through the intent in initView.
     */
    override fun initData() {
    }

    override fun providerVMClass(): Class<CreateRepairOrderActivityViewModel> {
        return CreateRepairOrderActivityViewModel::class.java
    }

    override fun startObserve() {
        super.startObserve()

        with(mViewModel){
            // The observer is bound to this activity's lifecycle, so results after it is destroyed
            // are not delivered.
            createSuccess.observe(this@CreateRepairOrderActivity, CreateRepairOrderResultObserver(this@CreateRepairOrderActivity))
        }
    }
}
