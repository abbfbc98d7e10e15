/*
 * Inflates the shared list layout backed by ProjectInstallingViewModel. initData and initView are
 * both empty, so this screen binds no views and loads no data.
 */
package com.pelralia.siter.manager.ui.fragments.project

import com.pelralia.base.base.BaseVMFragment
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.project.vm.ProjectInstallingViewModel

/**
 * 项目安装清单
 */
class ProjectInstallingFragment : BaseVMFragment<ProjectInstallingViewModel>() {

    override fun getLayoutResId(): Int = R.layout.fragment_list

    override fun initData() {
    }

    override fun initView() {
    }

    override fun providerVMClass(): Class<ProjectInstallingViewModel> = ProjectInstallingViewModel::class.java

}
