/*
 * Declares a fragment that inflates R.layout.fragment_list and gets ProjectInMaintenanceViewModel
 * through the base class, with empty view and data setup.
 */
package com.pelralia.siter.manager.ui.fragments.project

import com.pelralia.base.base.BaseVMFragment
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.project.vm.ProjectInMaintenanceViewModel

/**
 * 正常维保列表
 */
class ProjectInMaintenanceFragment: BaseVMFragment<ProjectInMaintenanceViewModel>() {


    override fun getLayoutResId(): Int = R.layout.fragment_list

    override fun initView() {

    }

    override fun initData() {

    }

    override fun providerVMClass(): Class<ProjectInMaintenanceViewModel>? = ProjectInMaintenanceViewModel::class.java

}
