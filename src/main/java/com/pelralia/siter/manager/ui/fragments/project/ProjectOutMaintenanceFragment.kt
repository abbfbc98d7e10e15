/*
 * Inflates the shared fragment_list layout with ProjectOutMaintenanceViewModel as its view model.
 * initView and initData have empty bodies, so nothing is bound or requested when the fragment
 * starts.
 */
package com.pelralia.siter.manager.ui.fragments.project

import com.pelralia.base.base.BaseVMFragment
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.project.vm.ProjectOutMaintenanceViewModel

/**
 * 脱保项目
 */
class ProjectOutMaintenanceFragment : BaseVMFragment<ProjectOutMaintenanceViewModel>() {


    override fun getLayoutResId(): Int = R.layout.fragment_list
    override fun initView() {

    }

    override fun initData() {

    }

    override fun providerVMClass(): Class<ProjectOutMaintenanceViewModel> = ProjectOutMaintenanceViewModel::class.java

}
