/*
 * Shows one project's details, device statistics and report notifiers, using the project id and
 * name passed in through the fragment arguments. newInstance puts both into a bundle, and onCreate
 * reads them back. initView wires up the swipe-refresh, the click listeners and the device list
 * adapter. On first resume the spinner is turned on and loadInfo asks the view model for the data.
 * The three LiveData streams observed in startObserve go to observer objects built with this
 * fragment. Every fill and show method looks up views by id through view!!, so it must only run
 * while the fragment's view exists.
 */
package com.pelralia.siter.manager.ui.fragments.project

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ViewIds
import app.project.listeners.EditNotifierClickListener
import app.project.listeners.ProjectInfoAddressClickListener
import app.project.listeners.ProjectInfoDataObserver
import app.project.listeners.ProjectInfoMapClickListener
import app.project.listeners.ProjectInfoRefreshListener
import app.project.listeners.ProjectNotifierObserver
import app.project.listeners.ProjectStatisticsObserver
import app.common.util.formatDate
import app.common.util.getColor2
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.ProjectInfoDeviceAdapter
import com.pelralia.siter.manager.model.vo.ProjectInfoData
import com.pelralia.siter.manager.model.vo.ProjectNotifierData
import com.pelralia.siter.manager.model.vo.ProjectStatisticsData
import com.pelralia.siter.manager.model.vo.fullAddress
import com.pelralia.siter.manager.ui.fragments.AbstractFragment
import com.pelralia.siter.manager.ui.fragments.project.vm.ProjectInfoFragmentViewModel

/**
 * 项目详情
 */
class ProjectInfoFragment : AbstractFragment<ProjectInfoFragmentViewModel>() {

    /**
     * Set in onCreate to an empty string when the "_projectId" argument is missing; reading it
     * before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var projectId: String
    lateinit var projectName: String
    /**
     * Assigned in initView; fillProjectInfo writes to its dataList, so data must not arrive before
     * initView has run.
     */
    lateinit var adapter: ProjectInfoDeviceAdapter

    companion object {
        fun newInstance(projectName: String, projectId: String): ProjectInfoFragment {
            val fragment = ProjectInfoFragment()
            // These keys must match the ones onCreate reads, or both values end up as empty
            // strings.
            val bundle = bundleOf(
                "_projectId" to projectId,
                "_projectName" to projectName,

                )
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A null data object blanks every text field and empties the device list instead of leaving
     * old values in place.
     */
    fun fillProjectInfo(data: ProjectInfoData?) {
       view!!.findViewById<TextView>(ViewIds.project_code).text = data?.code.orEmpty()
        view!!.findViewById<TextView>(ViewIds.project_name).text = data?.name.orEmpty()
        view!!.findViewById<TextView>(ViewIds.project_type).text = data?.type.orEmpty()
        view!!.findViewById<TextView>(ViewIds.project_address).text = data?.fullAddress.orEmpty()
        view!!.findViewById<TextView>(ViewIds.tv_expiry_date_of_maintenance).text = data?.maintenanceExpireDate.orEmpty()
        // Zero days shows empty text rather than a count, and null also gives empty text through
        // orEmpty; for example, 12 shows as "12" followed by the day string resource.
        view!!.findViewById<TextView>(ViewIds.tv_remaining_maintenance_time).text = data?.maintenanceResidueTime?.let {
            if (it == 0L) "" else "$it" + getString(R.string.day)
        }.orEmpty()
        view!!.findViewById<TextView>(ViewIds.tv_project_state).text = data?.stateName.orEmpty()
        // A missing model list is replaced by a new empty list, so the adapter never gets null.
        adapter.dataList = data?.modelList ?: ArrayList()
        // stays null (empty text) when there is no data or no admin list
        view!!.findViewById<TextView>(ViewIds.tv_project_admin).text = data?.admins?.let {
            // The isEmpty check is needed because reduce throws on an empty list; otherwise admins
            // are joined one per line, e.g. [a, b] becomes "a\nb".
            if (it.isEmpty()) ""
            else it.map { user -> user.toString() }.reduce { acc, s -> if (acc.isEmpty()) s else "$acc\n$s" }
        }
        view!!.findViewById<TextView>(ViewIds.tv_customer_principal).text = data?.customManager?.toString().orEmpty()
        // orEmpty only covers null data; the text comes from formatDate on the date field.
        view!!.findViewById<TextView>(ViewIds.tv_lase_time_of_maintenance).text = data?.let { it.latestMaintenanceDate.formatDate() }.orEmpty()
        view!!.findViewById<TextView>(ViewIds.tv_last_time_of_inspection).text = data?.let { it.latestInspectionDate.formatDate() }.orEmpty()
        // A full refresh is used because dataList was replaced as a whole above.
        adapter.notifyDataSetChanged()
    }

    fun showNotifiers(list: List<ProjectNotifierData>?) {
        // Each notifier becomes one "name phone" line joined by newlines; a null or empty list
        // gives empty text, and the guard keeps reduce from throwing on an empty list.
        view!!.findViewById<TextView>(ViewIds.tv_report_notifier).text =
            list?.let { if(it.isEmpty()) "" else it.map { "${it.name} ${it.phone}" }.reduce { acc, s -> if (acc.isEmpty()) s else "$acc\n$s" } }.orEmpty()
    }

    fun showStatistics(list: List<ProjectStatisticsData>?) {
        // singleOrNull gives null when no entry, or more than one entry, has this type, so a
        // duplicated type shows 0 for all its counts.
        val gateway = list?.singleOrNull { it.type == "gateway" }
        val child = list?.singleOrNull { it.type == "child" }
        val direct = list?.singleOrNull { it.type == "direct" }

        // Each count falls back to "0" when its type is absent from the list.
        view!!.findViewById<TextView>(ViewIds.tv_gateway_count).text = "${gateway?.num ?: 0}"
        view!!.findViewById<TextView>(ViewIds.tv_gateway_count_on_line).text = "${gateway?.online ?: 0}"
        view!!.findViewById<TextView>(ViewIds.tv_gateway_count_report).text = "${gateway?.fault ?: 0}"
        view!!.findViewById<TextView>(ViewIds.tv_gateway_count_under_voltage).text = "${gateway?.undervoltage ?: 0}"

        view!!.findViewById<TextView>(ViewIds.tv_sub_device_count).text = "${child?.num ?: 0}"
        view!!.findViewById<TextView>(ViewIds.tv_sub_device_count_on_line).text = "${child?.online ?: 0}"
        view!!.findViewById<TextView>(ViewIds.tv_sub_device_count_report).text = "${child?.alarm ?: 0}"
        view!!.findViewById<TextView>(ViewIds.tv_sub_device_count_fault).text = "${child?.fault ?: 0}"
        view!!.findViewById<TextView>(ViewIds.tv_sub_device_count_under_voltage).text = "${child?.undervoltage ?: 0}"

        view!!.findViewById<TextView>(ViewIds.tv_connection_device_count).text = "${direct?.num ?: 0}"
        view!!.findViewById<TextView>(ViewIds.tv_connection_device_count_on_line).text = "${direct?.online ?: 0}"
        view!!.findViewById<TextView>(ViewIds.tv_connection_device_count_report).text = "${direct?.alarm ?: 0}"
        view!!.findViewById<TextView>(ViewIds.tv_connection_device_count_fault).text = "${direct?.fault ?: 0}"
        view!!.findViewById<TextView>(ViewIds.tv_connection_device_count_under_voltage).text = "${direct?.undervoltage ?: 0}"
    }

    override fun getLayoutResId(): Int = R.layout.fragment_project_basic_info

    override fun initView() {
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).apply {
            setColorSchemeColors(getColor2(R.color.colorblue2))
            // The refresh listener is given this fragment, and it is the only pull-to-refresh hook
            // set here.
            setOnRefreshListener(ProjectInfoRefreshListener(this@ProjectInfoFragment))
        }
        view!!.findViewById<TextView>(ViewIds.tv_edit_notifier).setOnClickListener(EditNotifierClickListener(this))
        view!!.findViewById<ImageView>(ViewIds.tv_navigation).setOnClickListener(ProjectInfoMapClickListener(this))
        view!!.findViewById<TextView>(ViewIds.project_address).setOnClickListener(ProjectInfoAddressClickListener(this))

        view!!.findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            // context!! throws if the fragment is not attached when initView runs.
            layoutManager = LinearLayoutManager(this@ProjectInfoFragment.context!!)
            // The new adapter is kept in the fragment field for fillProjectInfo; in the next line
            // the unqualified adapter is the RecyclerView's own property, because apply's receiver
            // takes precedence over the fragment.
            this@ProjectInfoFragment.adapter = ProjectInfoDeviceAdapter()
            adapter = this@ProjectInfoFragment.adapter
        }
    }

    override fun onFirstResume() {
        super.onFirstResume()
        loadWhenIdle {
            // The spinner is turned on just before the request; onVisible later turns it off.
            view!!.findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).isRefreshing = true
            loadInfo()
        }
    }

    override fun onVisible() {
        super.onVisible()
        // This clears the refresh spinner every time the fragment becomes visible, including after
        // a pull-to-refresh.
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).isRefreshing = false
    }

    fun getProjectId(): String {
        return projectId
    }

    fun loadInfo() {
        // Nothing is returned here; results come back through the LiveData observed in
        // startObserve.
        mViewModel.getInfo(projectId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments give empty strings, so lateinit reads after this point do not throw.
        projectId = arguments?.getString("_projectId").orEmpty()
        projectName = arguments?.getString("_projectName").orEmpty()
    }

    override fun providerVMClass(): Class<ProjectInfoFragmentViewModel> {
        return ProjectInfoFragmentViewModel::class.java
    }

    override fun startObserve() {
        super.startObserve()
        // The fragment is the lifecycle owner, so these observers only get updates while it is
        // active.
        mViewModel.getInfoData().observe(this, ProjectInfoDataObserver(this))
        mViewModel.getStatistics().observe(this, ProjectStatisticsObserver(this))
        mViewModel.getNotifiers().observe(this, ProjectNotifierObserver(this))
    }

}
