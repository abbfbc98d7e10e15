/*
 * Lists the sub-devices of one gateway, building on SubDeviceListFragment. onCreate reads the
 * gateway id from the arguments. refreshList asks the view model to load devices for that gateway,
 * filtered by line code, state code and the search text. Results come back through
 * getResultCallback, which returns dataChangedCallback so the adapter is refilled. initView
 * creates that adapter and sets the item click to open GatewaySubDeviceInfoActivity and the item
 * action to open EditDeviceActivity.
 */
package com.pelralia.siter.manager.ui.fragments.project

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.common.util.textString
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.ProjectGatewaySubDeviceAdapter
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData
import com.pelralia.siter.manager.ui.activitys.project.GatewaySubDeviceInfoActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceActivity

class GatewaySubDeviceListFragment : SubDeviceListFragment() {
    companion object {
        /**
         * This is a mutable value shared by all instances, so whoever builds the arguments must
         * put the gateway id under its current value.
         */
        var gatewayIdKey: String = "gateWayId"
    }

    lateinit var gateWayId: String

    lateinit var adapter: ProjectGatewaySubDeviceAdapter


    /**
     * The filter values are read when this method runs. The view must exist, or requireView
     * throws.
     */
    override fun refreshList(showProgress: Boolean) {
        // The view model's last parameter is left at its default value
        mViewModel.loadSubDevicesByGateway(
            gateWayId,
            getLineCode(),
            getStateCode(),
            requireView().findViewById<EditText>(R.id.et_search).textString
        )
    }

    override fun initView() {
        super.initView()
        adapter = ProjectGatewaySubDeviceAdapter()
        // Here the project id comes from the host activity's intent extra, not from the device
        // row.
        adapter.actionListener = { _, id, _, info, _ ->
            val intent = Intent(activity, EditDeviceActivity::class.java).apply {
                putExtra("deviceId", info.id)
                putExtra(
                    "type",
                    1
                )
                putExtra(
                    "projectId",
                    activity!!.intent.getStringExtra("projectId")
                )
            }
            startActivity(intent)
        }
        adapter.itemClickListener = { _, position, info ->
            GatewaySubDeviceInfoActivity.start(
                activity!!,
                info.id
            )
        }

        // The adapter must be created here before any results arrive. dataChangedCallback writes
        // to the lateinit adapter and would throw if it were not yet set.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }



    override fun getResultCallback(): (List<ProjectSubDeviceData>) -> Unit {
        return dataChangedCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves an empty gateway id, and that empty id is then sent on every
        // load.
        gateWayId = arguments?.getString(gatewayIdKey) ?: ""
    }

    override fun getSearchHintResId(): Int {
        return R.string.search_sub_device_hint
    }

    /**
     * Each result replaces the whole list and redraws every row, with no diffing.
     */
    val dataChangedCallback: (List<ProjectSubDeviceData>) -> Unit = {
        adapter.dataList = it
        adapter.notifyDataSetChanged()
    }
}
